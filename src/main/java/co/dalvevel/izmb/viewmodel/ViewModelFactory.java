/*
 * Creates ViewModels from a map of providers keyed by class: an exact key match wins, and
 * otherwise the first entry whose class is assignable to the requested type is used. Unknown
 * classes throw IllegalArgumentException, and any exception from a provider is rethrown wrapped in
 * a RuntimeException.
 */
package co.dalvevel.izmb.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fall back to the first registered class assignable to the requested one
            for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> entry : creators.entrySet()) {
                // For example, asking for a base class with only a subclass registered returns
                // that subclass's provider; with several matches, the map's iteration order
                // decides.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
