package co.dalvevel.izmb.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app language kept in the default preferences under "Language".
 */
public final class LocaleUtils {

    private static final String KEY_LANGUAGE = "Language";

    private LocaleUtils() {
    }

    /**
     * Makes the saved language (or defaultLanguage when none is saved) the default locale and the
     * locale of the context's resources.
     */
    public static void applySavedLanguage(Context context, String defaultLanguage) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, defaultLanguage);
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
