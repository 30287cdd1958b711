package co.dalvevel.izmb.viewmodel;

import androidx.lifecycle.x;
import androidx.lifecycle.y;

import java.util.Map;

/**
 * Creators are looked up by the requested class first. Only when no exact key exists does the scan
 * below take the first assignable key.
 */
public class ViewModelFactory implements y.b {
    private final Map<Class<? extends x>, k.a.a<x>> creators;

    public ViewModelFactory(Map<Class<? extends x>, k.a.a<x>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends x> T a(Class<T> modelClass) {
        k.a.a<x> creator = creators.get(modelClass);
        if (creator == null) {
            // Fall back to the first registered class assignable to the requested one
            for (Map.Entry<Class<? extends x>, k.a.a<x>> entry : creators.entrySet()) {
                // When several registered classes qualify, the map's iteration order decides which
                // creator wins.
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
            // Any exception from the creator comes out wrapped in a RuntimeException, with the
            // original as its cause.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
