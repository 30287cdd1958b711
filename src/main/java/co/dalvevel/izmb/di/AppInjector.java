/*
 * Wires dependency injection into the app's lifecycle. initialize builds the application
 * component, injects the application, and then listens for every activity creation. Each new
 * activity is injected when it implements HasSupportFragmentInjector. For a FragmentActivity, a
 * fragment listener injects each Screen fragment before that fragment is created. initialize must
 * run before the first activity is created, because activities created earlier never reach the
 * callback.
 */
package co.dalvevel.izmb.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.dalvevel.izmb.MyApplication;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AppInjector {

    /**
     * Runs once per activity instance from onActivityCreated. The two checks are independent, so a
     * FragmentActivity that is not a HasSupportFragmentInjector still gets the fragment listener.
     */
    private static void injectActivity(Activity activity) {
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        // The true flag passed with the listener makes it recursive, so fragments held by child
        // fragment managers are also injected.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                            // onFragmentPreCreated fires before the fragment's onCreate, so
                            // injected fields are already set when onCreate reads them; fragments
                            // that are not Screen are skipped.
                            if (f instanceof Screen) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }

    public static void initialize(MyApplication application) {
        ApplicationComponent.Builder daggerAppBuilder = DaggerApplicationComponent.builder();
        daggerAppBuilder.application(application);
        // build() creates the root component, and inject fills the application's own fields before
        // the activity listener is registered below.
        daggerAppBuilder.build().inject(application);

        // Only onActivityCreated does work; the other callbacks are required by the interface and
        // left empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
