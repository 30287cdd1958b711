// Stand-in for the parts of a phone that the Robolectric host lacks, installed by the tests and the
// start: the device key store, the VM name by which Retrofit and OkHttp tell that they run on
// Android (so their callbacks arrive on the main thread, as on a phone), the device's ANDROID_ID,
// and the start of the manifest's content providers (Firebase and ML Kit set themselves up there),
// which a phone runs when the app's process starts.
package co.dalvevel.izmb.testhost;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;

public final class DeviceHost {
    private DeviceHost() {
    }

    /** Runs before the application is created. */
    public static void install() {
        AndroidKeyStoreStandIn.install();
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Runs once the application exists: gives the device its id and starts the providers. */
    @SuppressWarnings("unchecked")
    public static void boot(Context context, String androidId) throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // A new process reads the file provider's roots again; this JVM keeps them from an earlier
        // app whose storage folders are gone.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // and starts with ButterKnife's click debouncer on, which an earlier app may have left off
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            try {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            } catch (IllegalStateException alreadyStarted) {
                // A library that keeps process-wide state (ML Kit) was set up by an earlier app in
                // this JVM; a phone starts each process once.
            }
        }
    }
}
