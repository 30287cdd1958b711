/*
 * Walks the e-KYC flow through KYCActivity's navigation host against the kyc section of the test
 * server's state. openKyc reaches the activity through the virtual-branch tile's deep link, and
 * startedKyc adds the help screen and the camera permission. From there captureCard, passLiveness
 * and atVideoStep move step by step, pointing PhoneCamera at files KycPictures draws. Two clocks
 * are moved: the main looper's, through advance and waitOnClock, for the app's timers and delayed
 * dialogs, and wall time, through look, while the camera is pointed at a picture. The server's
 * process records show the status, cards, frames and poll counts each step left behind.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.testhost.PhoneCamera;
import co.dalvevel.izmb.ui.kyc.CardCaptureFragment;
import co.dalvevel.izmb.ui.kyc.CardPreviewFragment;
import co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.testhost.WebViewStandIn;
import co.dalvevel.izmb.ui.kyc.ClientSignFragment;
import co.dalvevel.izmb.ui.kyc.InquiryResultFragment;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
import co.dalvevel.izmb.ui.kyc.KycVideoUploadService;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.ui.kyc.KycViewModel;
import co.dalvevel.izmb.ui.kyc.VideoCaptureFragment;
import co.dalvevel.izmb.ui.kyc.liveness.FaceAction;
import co.dalvevel.izmb.widget.ErrorDialog;
import co.dalvevel.izmb.ui.kyc.KYCHelpActivity;
import co.dalvevel.izmb.ui.modernservices.ModernServicesFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * e-KYC: remote identity check and account opening. Native graphics, as on a phone: the
 * app turns and scales the camera's pictures with matrices.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycTest extends AppTest {
    private static final String MOBILE = "09127776655";

    @After
    public void clearCamera() {
        // PhoneCamera is used through static calls, so its picture and recording are reset after
        // each test.
        PhoneCamera.reset();
    }

    /** Registers, taps the server's KYC tile on the virtual-branch tab, and opens the deep link. */
    private KYCActivity openKyc() throws InterruptedException {
        // Registration alone, without a bank login.
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        RecyclerView tiles = null;
        // The virtual-branch tab is the ModernServicesFragment among the home activity's
        // fragments; its tile list is taken from it.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ModernServicesFragment) {
                tiles = tab.getView().findViewById(R.id.listDynamicWidgets);
            }
        }
        // An effectively final copy for the lambdas below.
        RecyclerView list = tiles;
        // The KYC tile appears only after the server's tiles load; laidOutTile lays the list out
        // on each poll so the tile can be found.
        waitFor(() -> laidOutTile(list, home.getString(R.string.e_kyc)) != null);
        laidOutTile(list, home.getString(R.string.e_kyc)).performClick();
        Intent link = nextStarted(home);
        // The tile starts a deep link rather than naming a class; resolving it checks that the
        // manifest routes it to KYCActivity.
        ResolveInfo target = home.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(KYCActivity.class.getName(), target.activityInfo.name);
        return launch(KYCActivity.class, link);
    }

    private static View laidOutTile(RecyclerView list, String title) {
        // Measured at 1080 wide and up to 1920 high, then laid out by hand, so the list has
        // children for tileOrNull to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return tileOrNull(list, title);
    }

    /** The activity of this class that from started, among those it started so far (latest first). */
    private static Intent started(android.app.Activity from, Class<?> type) {
        // Each call pops one started intent, and those of other classes are discarded, so a later
        // lookup cannot find them.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Answers the camera permission request as the user does. */
    private static void answerCamera(KYCActivity kyc, boolean allow) {
        // The app must already have asked for the camera; the request's first permission is
        // checked before answering.
        assertEquals(Manifest.permission.CAMERA, shadowOf(kyc).getLastRequestedPermission().requestedPermissions[0]);
        if (allow) {
            // Granting in the shadow application makes later permission checks pass; denying
            // leaves it ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // The result is delivered by calling the activity's callback directly with request code 0.
        kyc.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private JsonArray processes() {
        // The server's KYC process records, read live from its state.
        return server.state().section("kyc").getAsJsonObject().getAsJsonArray("processes");
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward, running posted work and timers that fall due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the app's start to the card capture screen, with the help read and the camera allowed. */
    private KYCActivity startedKyc() throws InterruptedException {
        KYCActivity kyc = openKyc();
        // The help screen is started first and popped here, so later started() lookups begin after
        // it.
        started(kyc, KYCHelpActivity.class);
        answerCamera(kyc, true);
        waitFor(() -> screen(kyc) instanceof CardCaptureFragment);
        return kyc;
    }

    /** The KYC step on show. */
    private static Fragment screen(KYCActivity kyc) {
        // Steps live in a navigation host fragment, and its child manager's primary navigation
        // fragment is the step on screen; this is null before the host is attached.
        Fragment host = kyc.getSupportFragmentManager().findFragmentById(R.id.navHost);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends View> T view(KYCActivity kyc, int id) {
        // requireView throws if the current step has no view yet.
        return screen(kyc).requireView().findViewById(id);
    }

    /** Confirms the information dialog of this tag, as the user reads it. */
    private static void confirmInfo(androidx.fragment.app.FragmentManager manager, String tag) throws InterruptedException {
        // the app shows it a moment after its step is on screen: let the clock run to it
        waitOnClock(() -> showing(manager, tag) != null, 60000);
        // The confirm button closes the dialog; idling lets the step react to that.
        showing(manager, tag).getDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static androidx.fragment.app.DialogFragment showing(androidx.fragment.app.FragmentManager manager, String tag) {
        androidx.fragment.app.DialogFragment info = (androidx.fragment.app.DialogFragment) manager.findFragmentByTag(tag);
        // A tagged fragment counts only while its dialog is showing, so a dismissed one left in
        // the manager is ignored.
        return info != null && info.getDialog() != null && info.getDialog().isShowing() ? info : null;
    }

    /** Captures both sides of the card and goes on to the preview. */
    private void captureCard(KYCActivity kyc, KycPictures pictures) throws Exception {
        // The card step's info dialog is confirmed before any capture.
        confirmInfo(kyc.getSupportFragmentManager(), "CardInfoDialog");
        PhoneCamera.pointAt(pictures.card(true));
        TextView accept = view(kyc, R.id.btnAccept);
        accept.performClick();
        // After a front capture the button changes to the back-card prompt, which marks the front
        // as taken.
        waitFor(() -> kyc.getString(R.string.capture_back_card).contentEquals(accept.getText()));
        PhoneCamera.pointAt(pictures.card(false));
        accept.performClick();
        // After the back side the button reads accept, and a third click moves on to the preview.
        waitFor(() -> kyc.getString(R.string.accept).contentEquals(accept.getText()));
        accept.performClick();
        waitFor(() -> screen(kyc) instanceof CardPreviewFragment);
    }

    /** Lets the camera see this picture for a moment of real time. */
    private static void look(File picture, long millis) throws InterruptedException {
        PhoneCamera.pointAt(picture);
        // The loop runs on wall time, idling the main looper every 20 ms so work posted while the
        // picture is shown gets run; a final idle catches anything posted at the end.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FaceAction action(CharSequence text) {
        // Matches the command on screen to a FaceAction by its text, failing if none matches.
        for (FaceAction action : FaceAction.values()) {
            if (action.getText().contentEquals(text)) {
                return action;
            }
        }
        throw new AssertionError("no command shown: " + text);
    }

    /**
     * Does what the command on show asks, as the app checks it (FaceCaptchaFragment pairs the up
     * and down arrows with a turn to the image's right and left, and left and right with a nod up
     * and down): a smile, or a slow turn of the head past the angle, then back to the middle.
     */
    private static void perform(FaceAction action, KycPictures pictures) throws Exception {
        // A smile is held for 600 ms of wall time.
        if (action == FaceAction.SMILE) {
            look(pictures.face(0, 0, true), 600);
        } else {
            // A turn goes out in 5-degree steps to 30, 200 ms each, so the app sees gradual
            // motion. For example, ROTATE_UP gives yaw 5, 10, … 30 with pitch 0, and ROTATE_RIGHT
            // gives pitch −5 … −30 with yaw 0.
            for (int angle = 5; angle <= 30; angle += 5) {
                boolean yaw = action == FaceAction.ROTATE_UP || action == FaceAction.ROTATE_DOWN;
                int sign = action == FaceAction.ROTATE_UP || action == FaceAction.ROTATE_LEFT ? 1 : -1;
                look(pictures.face(yaw ? sign * angle : 0, yaw ? 0 : sign * angle, false), 200);
            }
        }
        // Every action ends with the face straight on for 300 ms.
        look(pictures.face(0, 0, false), 300);
    }

    /** Follows the liveness commands until the check passes. */
    private void passLiveness(KYCActivity kyc, KycPictures pictures) throws Exception {
        FaceCaptchaFragment captcha = (FaceCaptchaFragment) screen(kyc);
        // The face is already in view before the info dialog closes, so the first frames the step
        // sees show it.
        PhoneCamera.pointAt(pictures.face(0, 0, false));
        confirmInfo(captcha.getChildFragmentManager(), "CardInfoDialog");
        TextView message = view(kyc, R.id.tvMessage);
        View accept = view(kyc, R.id.btnAccept);
        // Up to six commands are followed. Before each, the clock runs in 100 ms steps, up to 8 s,
        // until a command shows; the loop stops once accept is enabled, which marks the check
        // passed.
        for (int step = 0; step < 6 && !accept.isEnabled(); step++) {
            for (int i = 0; i < 80 && message.getVisibility() != View.VISIBLE && !accept.isEnabled(); i++) {
                advance(100);
            }
            if (!accept.isEnabled()) {
                perform(action(message.getText()), pictures);
            }
        }
    }

    /** Runs the main looper's clock forward, letting the network answer in between, until done. */
    private static void waitOnClock(java.util.function.BooleanSupplier done, long maxMillis) throws InterruptedException {
        // The looper moves 250 ms per pass while the thread sleeps 40 ms of wall time, so network
        // answers can land between passes; maxMillis counts looper time only.
        for (long spent = 0; spent < maxMillis && !done.getAsBoolean(); spent += 250) {
            advance(250);
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start through the card and the liveness check to the video step. */
    private KYCActivity atVideoStep(KycPictures pictures) throws Exception {
        KYCActivity kyc = startedKyc();
        captureCard(kyc, pictures);
        // The face is in view when the preview is accepted, so the liveness step starts on it.
        PhoneCamera.pointAt(pictures.face(0, 0, false));
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof FaceCaptchaFragment);
        passLiveness(kyc, pictures);
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof VideoCaptureFragment);
        return kyc;
    }

    /** Records the phrases on video, then sends the cards and frames and waits out the inquiry. */
    private void recordAndSend(KYCActivity kyc, KycPictures pictures) throws Exception {
        // 600 ms of looper time passes before the step's info dialog is looked for.
        advance(600);
        confirmInfo(kyc.getSupportFragmentManager(), "CardInfoDialog");
        // The camera's next recording comes from the video file's bytes.
        PhoneCamera.recordFrom(pictures.video());
        TextView accept = view(kyc, R.id.btnAccept);
        accept.performClick();
        // The button is disabled as soon as recording starts.
        assertFalse(accept.isEnabled());
        // Recording runs on the looper clock, up to 8 s; afterwards the button is enabled again
        // and reads accept.
        waitOnClock(accept::isEnabled, 8000);
        assertEquals(kyc.getString(R.string.accept), accept.getText().toString());
        accept.performClick();
        // Sending and the inquiry polling get up to 40 s of looper time. The wait ends when the
        // step changes or an error dialog shows, so callers check which of the two happened.
        waitOnClock(() -> !(screen(kyc) instanceof VideoCaptureFragment) || errorShown(kyc) != null, 40000);
    }

    @Test
    public void startShowsHelpAsksForTheCameraAndStartsTheProcess() throws Exception {
        KYCActivity kyc = openKyc();
        Intent help = started(kyc, KYCHelpActivity.class);
        assertEquals(KYCHelpActivity.class.getName(), help.getComponent().getClassName());
        // The help was started with the first flag set, as at the start of the flow.
        assertTrue(help.getBooleanExtra("first", false));
        KYCHelpActivity helpScreen = launch(KYCHelpActivity.class, help);
        assertEquals(kyc.getString(R.string.accept), ((TextView) helpScreen.findViewById(R.id.btn)).getText().toString());
        helpScreen.findViewById(R.id.btn).performClick();
        // Accept on the help screen finishes it.
        assertTrue(helpScreen.isFinishing());

        answerCamera(kyc, true);
        // Allowing the camera makes the app start a single process on the server.
        waitFor(() -> processes().size() == 1);
        waitFor(() -> kyc.getString(R.string.kyc_card_capture).contentEquals(
                ((TextView) kyc.findViewById(R.id.toolbar_title)).getText()));

        JsonObject process = processes().get(0).getAsJsonObject();
        assertEquals(MOBILE, process.get("mobile").getAsString());
        // The new process belongs to the registered mobile and is STARTED.
        assertEquals("STARTED", process.get("status").getAsString());
        assertEquals(kyc.getString(R.string.kyc_card_capture), ((TextView) kyc.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(kyc.findViewById(R.id.cameraView));
    }

    @Test
    public void bothSidesOfTheCardAreFoundPreviewedAndAccepted() throws Exception {
        KYCActivity kyc = startedKyc();
        captureCard(kyc, new KycPictures());

        // The preview shows both sides once they are loaded.
        waitFor(() -> view(kyc, R.id.layoutBack).getVisibility() == View.VISIBLE
                && view(kyc, R.id.layoutFront).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(kyc, R.id.layoutFront).getVisibility());
        assertEquals(View.VISIBLE, view(kyc, R.id.layoutBack).getVisibility());
        JsonObject cards = processes().get(0).getAsJsonObject().getAsJsonObject("cards");
        assertTrue(cards.has("front") && cards.has("back"));
        // The front image the server stored is wider than it is tall, as a card lying flat is.
        assertTrue(cards.getAsJsonObject("front").get("w").getAsInt() > cards.getAsJsonObject("front").get("h").getAsInt());

        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof FaceCaptchaFragment);
        assertTrue(screen(kyc) instanceof FaceCaptchaFragment);
    }

    @Test
    public void livenessCommandsAreFollowedByTheFaceAndTheVideoStepOpens() throws Exception {
        KYCActivity kyc = startedKyc();
        KycPictures pictures = new KycPictures();
        captureCard(kyc, pictures);
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof FaceCaptchaFragment);

        passLiveness(kyc, pictures);

        assertTrue(view(kyc, R.id.btnAccept).isEnabled());
        // The hint confirms frames were kept, and the view model reports holding them.
        waitFor(() -> kyc.getString(R.string.kyc_video_captured_successfully).contentEquals(((TextView) view(kyc, R.id.tvHint)).getText()));
        assertEquals(kyc.getString(R.string.kyc_video_captured_successfully), ((TextView) view(kyc, R.id.tvHint)).getText().toString());
        assertTrue(new ViewModelProvider(kyc).get(KycViewModel.class).hasFrames());
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof VideoCaptureFragment);
        assertTrue(screen(kyc) instanceof VideoCaptureFragment);
        // Passing liveness leaves the server status at STARTED.
        assertEquals("STARTED", processes().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void noMovementTimesOutTwiceAndOffersToStartAgain() throws Exception {
        KYCActivity kyc = startedKyc();
        KycPictures pictures = new KycPictures();
        captureCard(kyc, pictures);
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> screen(kyc) instanceof FaceCaptchaFragment);
        FaceCaptchaFragment captcha = (FaceCaptchaFragment) screen(kyc);
        PhoneCamera.pointAt(pictures.face(0, 0, false));
        confirmInfo(captcha.getChildFragmentManager(), "CardInfoDialog");

        // The face never moves, so no command is met; the clock runs in 100 ms steps, up to 30 s,
        // until the alert dialog shows as a child fragment of the captcha step.
        for (int i = 0; i < 300 && alert(captcha) == null; i++) {
            advance(100);
        }
        waitFor(() -> alert(captcha) != null && alert(captcha).getDialog() != null);
        assertTrue(alert(captcha).getDialog().isShowing());
        assertFalse(view(kyc, R.id.btnAccept).isEnabled());
        // Accept stays disabled and no frames are kept.
        assertFalse(new ViewModelProvider(kyc).get(KycViewModel.class).hasFrames());
    }

    @Test
    public void aTileWithoutARequestIdShowsTheErrorAndCloses() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        RecyclerView tiles = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ModernServicesFragment) {
                // This list is the tab's android.R.id.list rather than listDynamicWidgets; the
                // tile found there starts KYCActivity, which shows err_invalid_wid and finishes.
                tiles = tab.getView().findViewById(android.R.id.list);
            }
        }
        laidOutTile(tiles, home.getString(R.string.e_kyc)).performClick();
        KYCActivity kyc = launch(KYCActivity.class, nextStarted(home));
        assertEquals(kyc.getString(R.string.err_invalid_wid), shownMessage());
        assertTrue(kyc.isFinishing());
    }

    @Test
    public void aDeniedCameraClosesTheScreenBeforeAnyProcess() throws Exception {
        KYCActivity kyc = openKyc();
        // Denying the camera finishes the activity before any process is created on the server.
        answerCamera(kyc, false);
        assertTrue(kyc.isFinishing());
        assertEquals(0, processes().size());
    }

    @Test
    public void aPictureWithoutTheCardShowsNoCardFound() throws Exception {
        KYCActivity kyc = startedKyc();
        confirmInfo(kyc.getSupportFragmentManager(), "CardInfoDialog");
        // The table picture has no card in it.
        PhoneCamera.pointAt(new KycPictures().table());
        TextView accept = view(kyc, R.id.btnAccept);
        accept.performClick();
        // The button coming back and the error dialog land at different moments, so both are
        // waited for.
        waitFor(() -> accept.isEnabled() && errorShown(kyc) != null);

        assertEquals(kyc.getString(R.string.err_no_card_found), errorShown(kyc));
        // The button still asks for the front side, and the server holds no front card for the
        // process.
        assertEquals(kyc.getString(R.string.capture_front_card), accept.getText().toString());
        assertFalse(processes().get(0).getAsJsonObject().getAsJsonObject("cards").has("front"));
    }

    private static MyAlertDialog alert(Fragment parent) {
        // Searches the parent's child fragments for the alert dialog, returning null if none is
        // attached.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MyAlertDialog) {
                return (MyAlertDialog) fragment;
            }
        }
        return null;
    }

    /** The text of the error dialog on show, or null. */
    private static String errorShown(KYCActivity kyc) {
        for (Fragment fragment : kyc.getSupportFragmentManager().getFragments()) {
            // Only an ErrorDialog whose Dialog exists counts; its tvError text is returned.
            if (fragment instanceof ErrorDialog && ((ErrorDialog) fragment).getDialog() != null) {
                return ((TextView) ((ErrorDialog) fragment).getDialog().findViewById(R.id.tvError)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theVideoIsRecordedTheCardsSentAndTheInquiryPolledToTheResult() throws Exception {
        KycPictures pictures = new KycPictures();
        KYCActivity kyc = atVideoStep(pictures);
        recordAndSend(kyc, pictures);

        // The failure message names the current step, any error and the processes, showing where
        // the flow stopped.
        assertTrue(screen(kyc) + " " + errorShown(kyc) + " " + processes(), screen(kyc) instanceof InquiryResultFragment);
        assertTrue(new ViewModelProvider(kyc).get(KycViewModel.class).hasVideo());
        JsonObject process = processes().get(0).getAsJsonObject();
        assertEquals("IDENTIFIED", process.get("status").getAsString());
        // The app polled the inquiry at least twice before the status reached IDENTIFIED.
        assertTrue(process.get("polls").getAsInt() >= 2);
        // Three frames were sent, and the server found a face in each.
        assertEquals(3, process.getAsJsonArray("frames").size());
        for (com.google.gson.JsonElement frame : process.getAsJsonArray("frames")) {
            assertTrue(frame.getAsJsonObject().get("face").getAsBoolean());
        }
    }

    @Test
    public void aMobileWithoutARegistryEntryFailsTheInquiryAndGoesBack() throws Exception {
        // The first registry entry is given another mobile before the flow starts; the inquiry
        // then fails and the process ends FAILED.
        server.state().section("kyc").getAsJsonObject().getAsJsonArray("registry").get(0).getAsJsonObject().addProperty("mobile", "09120000000");
        KycPictures pictures = new KycPictures();
        KYCActivity kyc = atVideoStep(pictures);
        recordAndSend(kyc, pictures);

        // The inquiry failure shows this literal error text.
        assertEquals("خطایی رخ داده است. لطفا دوباره امتحان کنید.", errorShown(kyc));
        assertEquals("FAILED", processes().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void theCustomerConfirmsTheDataSignsAndTheAccountIsOpened() throws Exception {
        KycPictures pictures = new KycPictures();
        KYCActivity kyc = atVideoStep(pictures);
        recordAndSend(kyc, pictures);
        JsonObject person = server.state().section("kyc").getAsJsonObject().getAsJsonArray("registry").get(0).getAsJsonObject();
        // The review step fills its form from the registry entry's national code, serial and birth
        // date, and reports the face as accepted.
        waitFor(() -> person.get("nationalCode").getAsString().contentEquals(((TextView) view(kyc, R.id.etNationalCode)).getText()));
        assertEquals(person.get("serial").getAsString(), ((TextView) view(kyc, R.id.etSerialCode)).getText().toString());
        assertEquals(person.get("birthDate").getAsString(), ((TextView) view(kyc, R.id.etBirthDate)).getText().toString());
        assertEquals(kyc.getString(R.string.kyc_face_accepted), ((TextView) view(kyc, R.id.tvSimilarityStatus)).getText().toString());

        // Accept opens a confirmation alert on the review step; its button1 confirms and leads to
        // signing.
        view(kyc, R.id.btnAccept).performClick();
        Fragment review = screen(kyc);
        waitFor(() -> alert(review) != null && alert(review).getDialog() != null);
        alert(review).getDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> screen(kyc) instanceof ClientSignFragment);

        // Accept before signing: the server finds no signature.
        view(kyc, R.id.btnAccept).performClick();
        waitFor(() -> kyc.getString(R.string.kyc_err_invalid_info).equals(shownMessage()));
        assertEquals(kyc.getString(R.string.kyc_err_invalid_info), shownMessage());
        // The message dialog is dismissed so the next clicks reach the sign step.
        ShadowDialog.getLatestDialog().dismiss();

        sign(view(kyc, R.id.paintView));
        view(kyc, R.id.btnAccept).performClick();
        // A signed accept finishes the activity after starting the gateway page and the video
        // upload service.
        waitFor(kyc::isFinishing);

        Intent gateway = started(kyc, PaymentGatewayActivity.class);
        Intent upload = shadowOf(kyc).getNextStartedService();
        assertEquals(KycVideoUploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric only records a started service, so the upload service is built and given its
        // start command by hand with start id 1.
        Robolectric.buildService(KycVideoUploadService.class, upload).create().startCommand(0, 1);
        JsonObject process = processes().get(0).getAsJsonObject();
        waitFor(() -> process.has("videoBytes"));
        // The server records the uploaded length, which equals the 4096-byte file KycPictures
        // writes.
        assertEquals(pictures.video().length(), process.get("videoBytes").getAsLong());

        PaymentGatewayActivity page = launch(PaymentGatewayActivity.class, gateway);
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> WebViewStandIn.pageOf(web) != null);
        // By the time the gateway page loads, the account is opened and the page shows its number.
        assertEquals("OPENED", process.get("status").getAsString());
        String account = process.get("account").getAsString();
        assertTrue(WebViewStandIn.pageOf(web).contains(account));
        assertEquals(200, WebViewStandIn.statusOf(web));
        JsonObject customer = null;
        // The new customer is found by national code, the loop keeping the last match; that
        // customer's first deposit is the opened account.
        for (com.google.gson.JsonElement element : server.state().section("customers").getAsJsonArray()) {
            if (person.get("nationalCode").getAsString().equals(element.getAsJsonObject().get("nationalCode").getAsString())) {
                customer = element.getAsJsonObject();
            }
        }
        assertEquals(account, customer.getAsJsonArray("deposits").get(0).getAsJsonObject().get("number").getAsString());
    }

    /** A signature: one stroke across the pad. */
    private static void sign(View pad) {
        // All events share one down time. Each of the eight moves lands 10 ms later and a tenth of
        // the width further right, from 20% to 90%, zig-zagging between 70% and 30% of the height;
        // the stroke ends at 90% across after 100 ms.
        long now = android.os.SystemClock.uptimeMillis();
        int w = pad.getWidth(), h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 8; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, w * (0.1f + i * 0.1f), h * (i % 2 == 0 ? 0.3f : 0.7f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
    }
}
