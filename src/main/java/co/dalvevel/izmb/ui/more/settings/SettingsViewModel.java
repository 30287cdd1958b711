/*
 * A thin ViewModel that forwards every call to one of four repositories given to its constructor,
 * keeping no state of its own. Int preferences and presence checks use PreferenceStore, and string
 * values go to SecureStorage. Section widget lists and their reset use WidgetRepository, and the
 * sync flag and sync runs use DestinationRepository. Results that arrive later come back as
 * LiveData straight from the repositories.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.DestinationRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.WidgetRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives settings screens one access point to preferences, secure storage, widget order and
 * destination sync.
 */
public class SettingsViewModel extends ViewModel {

    private final SecureStorage secureStorage;
    private final PreferenceStore preferenceStore;
    private final DestinationRepository destinationRepository;
    private final WidgetRepository widgetRepository;

    public SettingsViewModel(WidgetRepository widgetRepository, SecureStorage secureStorage, PreferenceStore preferenceStore, DestinationRepository destinationRepository) {
        this.widgetRepository = widgetRepository;
        this.secureStorage = secureStorage;
        this.preferenceStore = preferenceStore;
        this.destinationRepository = destinationRepository;
    }

    public int getIntPreference(String key) {
        return preferenceStore.getInt(key);
    }

    /**
     * The LiveData comes from WidgetRepository unchanged; callers observe it to get the widget
     * list items of the given section.
     */
    public LiveData<List<WidgetListItem>> getSectionShortcuts(long section) {
        return widgetRepository.getWidgetListItems(section);
    }

    /**
     * True when PreferenceStore holds a non-null string under the key; the stored text itself is
     * not returned.
     */
    public boolean hasPreference(String key) {
        return preferenceStore.getString(key) != null;
    }

    /**
     * Reads DestinationRepository's sync setting, the same one setDestinationSyncEnabled writes.
     */
    public boolean isDestinationSyncEnabled() {
        return destinationRepository.isSyncEnabled();
    }

    public void setIntPreference(String key, int value) {
        preferenceStore.putInt(key, value);
    }

    public void saveSectionShortcuts(long section, ArrayList<WidgetListItem> widgets) {
        widgetRepository.saveWidgetListItems(section, widgets);
    }

    /**
     * Takes no section, unlike saveSectionShortcuts; the reset is whatever resetWidgetOrder does.
     */
    public void clearShortcuts() {
        widgetRepository.resetWidgetOrder();
    }

    public void setDestinationSyncEnabled(boolean isEnabled) {
        destinationRepository.setSyncEnabled(isEnabled);
    }

    /**
     * The value goes to SecureStorage through putSecret, encrypted under the same key in the
     * preferences that hasPreference reads.
     */
    public void setPreference(String key, String value) {
        secureStorage.putSecret(key, value);
    }

    /**
     * Returns DestinationRepository's LiveData of LiveResponse for the caller to observe; this
     * class adds no handling of its own.
     */
    public LiveData<LiveResponse> syncDestinations() {
        return destinationRepository.syncDestinations();
    }

}
