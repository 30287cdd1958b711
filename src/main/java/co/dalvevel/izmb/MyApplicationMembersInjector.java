package co.dalvevel.izmb;

import android.app.Activity;
import android.app.Service;

import i.a.c;

public final class MyApplicationMembersInjector {
    /**
     * Assigns the package-private field directly. This only works because this class shares
     * MyApplication's package.
     */
    public static void setActivityInjector(MyApplication application, c<Activity> activityInjector) {
        application.activityInjector = activityInjector;
    }

    public static void setServiceInjector(MyApplication application, c<Service> serviceInjector) {
        application.serviceInjector = serviceInjector;
    }
}
