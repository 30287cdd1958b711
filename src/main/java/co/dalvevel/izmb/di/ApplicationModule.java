/*
 * Supplies application-wide Android objects, each derived from the Application instance and kept
 * as one instance per component by @Singleton.
 */
package co.dalvevel.izmb.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
class ApplicationModule {

    /**
     * Binds Context to the Application itself, so every injected Context is the application
     * context rather than an activity.
     */
    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    @Provides
    @Singleton
    ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }


}
