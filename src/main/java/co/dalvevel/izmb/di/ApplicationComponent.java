package co.dalvevel.izmb.di;

import android.app.Application;

import co.dalvevel.izmb.MyApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The application's object graph: the modules below, the activity, fragment and service injectors,
 * and the view-model factory. AppInjector builds it once with the application and injects the
 * application with it.
 */
@Singleton
@Component(modules = {ApplicationModule.class, DatabaseModule.class, NetworkModule.class})
public interface ApplicationComponent {
    void inject(MyApplication application);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }
}
