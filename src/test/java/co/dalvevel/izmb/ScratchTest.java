package co.dalvevel.izmb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import co.dalvevel.izmb.bankserver.BankServer;
import co.dalvevel.izmb.testhost.DeviceHost;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;
import co.dalvevel.izmb.ui.schema.StarterActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScratchTest {
    @Before
    public void setUp() throws Exception {
        DeviceHost.install();
        BankServer.start();
        DeviceHost.boot(RuntimeEnvironment.getApplication(), "a1b2c3d4e5f60718");
        System.out.println("FIREBASE " + com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        BankServer.running().stop();
    }

    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        Intent next = shadowOf(starter).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reg = shadowOf(main).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, reg).setup().get();
        EditText mobile = register.findViewById(R.id.etMobileNumber);
        waitFor(mobile::isEnabled);
        System.out.println("enabled " + mobile.isEnabled());
        mobile.setText("09129998877");
        register.findViewById(R.id.btnRegister).performClick();
        Intent[] ver = new Intent[1];
        waitFor(() -> (ver[0] = shadowOf(register).getNextStartedActivity()) != null);
        System.out.println("VER " + ver[0] + " " + (ver[0] == null ? "" : ver[0].getExtras()));
        String code = BankServer.running().lastCodeFor("09129998877");
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, ver[0]).setup().get();
        ((EditText) verification.findViewById(R.id.etVerificationCode)).setText(code);
        verification.findViewById(R.id.btnVerify).performClick();
        Intent[] m2 = new Intent[1];
        waitFor(() -> (m2[0] = shadowOf(verification).getNextStartedActivity()) != null);
        System.out.println("MAIN " + m2[0]);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, m2[0]).setup().get();
        waitFor(() -> false);
        System.out.println("HOME finishing=" + home.isFinishing() + " next=" + shadowOf(home).peekNextStartedActivity());
    }
}
