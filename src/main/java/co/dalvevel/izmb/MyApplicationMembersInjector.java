/*
 * Static setters that store the activity and service injectors in MyApplication's package-private
 * fields, which activityInjector() and serviceInjector() then return.
 */
package co.dalvevel.izmb;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

public final class MyApplicationMembersInjector {
    public static void setActivityInjector(MyApplication application, DispatchingAndroidInjector<Activity> activityInjector) {
        application.activityInjector = activityInjector;
    }

    public static void setServiceInjector(MyApplication application, DispatchingAndroidInjector<Service> serviceInjector) {
        application.serviceInjector = serviceInjector;
    }
}
