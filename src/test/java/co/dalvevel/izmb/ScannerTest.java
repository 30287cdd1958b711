/*
 * Feeds links to the scanner and checks what each srv value leads to. A club code adds points on
 * the server and shows a dialog. Transfer links open prefilled transfer screens. Unknown links go
 * to ACTION_VIEW, and malformed ones show an error. Most tests log in through accountDetails and
 * reach the scanner with openScanner from the details screen's payments tiles. Others launch
 * ScannerActivity directly after only registering. Each scanned text is handed to scannerFragment
 * through CameraStandIn.show. Results are read from started intents, the shown dialog or message,
 * and the server's points.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.testhost.CameraStandIn;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.scanner.ScannerFragment;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The QR scanner: a code the camera sees, acted on by its srv. */
public class ScannerTest extends AppTest {
    /**
     * Mobile number of the customer whose club points are read on the server.
     */
    private static final String MOBILE = "09127776655";
    /**
     * Club code placed in the data parameter of the club links.
     */
    private static final String CLUB_CODE = "Q7F3A9C21E0B";

    @Test
    public void clubCodeScannedFromAnAccountAddsItsPointsAndShowsTheMessage() throws Exception {
        AccountDetailsActivity details = accountDetails();
        // Points before the scan, kept to check the exact gain afterwards.
        long points = server.state().user(MOBILE).get("points").getAsLong();

        ScannerActivity scanner = openScanner(details);
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=club&data=" + CLUB_CODE);
        // Redeeming the code goes through the server, so the test waits until the app's dialog
        // shows a message.
        waitFor(() -> dialogText() != null);

        // The message shows 40 in Persian digits. This matches the 40-point rise on the server
        // checked next.
        assertEquals("۴۰ امتیاز به باشگاه شما افزوده شد", dialogText());
        assertEquals(points + 40, server.state().user(MOBILE).get("points").getAsLong());
        // Confirming the dialog must close the scanner.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedTransferLinksOpenTheTransferScreensFilledIn() throws Exception {
        AccountDetailsActivity details = accountDetails();

        ScannerActivity scanner = openScanner(details);
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=cardTransfer&card=5057851012345689&amount=150000");
        CardTransferActivity card = launch(CardTransferActivity.class, nextStarted(scanner));
        // The card number and amount from the link must fill the card transfer form.
        assertEquals("5057851012345689", this.<MyRecipientWidget>view(card, R.id.etRecipient).getRecipient());
        assertEquals("150000", this.<MyFormattedEditText>view(card, R.id.etAmount).getAmount());

        // A fresh scanner is opened from the details screen for each link.
        scanner = openScanner(details);
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=mobileTransfer&mobile=09351112233&amount=");
        CardTransferActivity mobile = launch(CardTransferActivity.class, nextStarted(scanner));
        // The mobile link sets the recipient type to MOBILE. Its empty amount does not stop the
        // transfer screen from opening.
        assertEquals(DestinationType.MOBILE, this.<MyRecipientWidget>view(mobile, R.id.etRecipient).getRecipientType());
        assertEquals("09351112233", this.<MyRecipientWidget>view(mobile, R.id.etRecipient).getRecipient());

        scanner = openScanner(details);
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=depositTransfer&deposit=0101234567001&amount=2500000");
        DepositTransferActivity deposit = launch(DepositTransferActivity.class, nextStarted(scanner));
        // The deposit recipient is shown with dashes, which are removed before the comparison.
        assertEquals("0101234567001", this.<MyRecipientWidget>view(deposit, R.id.etRecipient).getRecipient().replace("-", ""));
        assertEquals("2500000", this.<MyFormattedEditText>view(deposit, R.id.etAmount).getAmount());

        scanner = openScanner(details);
        // A link whose srv the scanner does not handle is passed on as an ACTION_VIEW intent with
        // the same URI.
        CameraStandIn.show(scannerFragment(scanner), "http://shop.example/?srv=other");
        Intent other = nextStarted(scanner);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse("http://shop.example/?srv=other"), other.getData());
    }

    @Test
    public void clubCodeSavedBeforeIsRefusedAndTheScannerCloses() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        // The first club code in the server's clubQrCodes section is marked as already saved by
        // this user, so redeeming it again must be refused.
        JsonObject code = server.state().section("clubQrCodes").getAsJsonArray().get(0).getAsJsonObject();
        JsonArray savedBy = new JsonArray();
        savedBy.add(MOBILE);
        code.add("savedBy", savedBy);
        long points = server.state().user(MOBILE).get("points").getAsLong();

        // The scanner is started by a VIEW intent with an https club link instead of a camera
        // scan. It is expected to finish by itself.
        ScannerActivity scanner = launch(ScannerActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://qr.bank.example/?srv=club&data=" + CLUB_CODE)));
        waitFor(scanner::isFinishing);

        assertEquals(scanner.getString(R.string.operation_failed), shownMessage());
        assertTrue(scanner.isFinishing());
        // The refused code must leave the user's points unchanged.
        assertEquals(points, server.state().user(MOBILE).get("points").getAsLong());
    }

    @Test
    public void linkWithoutItsNumberOrWithAWrongAmountIsNotValid() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        ScannerActivity scanner = launch(ScannerActivity.class, new Intent());

        // A card link without its card number is rejected with the invalid-data message, and the
        // scanner stays open.
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=cardTransfer&amount=1000");
        assertEquals(scanner.getString(R.string.err_barcode_data_not_valid), shownMessage());
        assertFalse(scanner.isFinishing());

        // An amount with a decimal point is rejected too, but this time the scanner finishes.
        CameraStandIn.show(scannerFragment(scanner), "http://qr.bank.example/?srv=depositTransfer&deposit=0101234567001&amount=12.5");
        assertEquals(scanner.getString(R.string.err_barcode_data_not_valid), shownMessage());
        assertTrue(scanner.isFinishing());
        // Drains every remaining started intent. None may name one of the app's screens, so no
        // transfer screen was opened.
        for (Intent next; (next = shadowOf(scanner).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    /** From the app's start: the bank login, the first account's details. */
    private AccountDetailsActivity accountDetails() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        // Tapping the first deposit row starts the account details screen, which is then launched.
        depositsList(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        return launch(AccountDetailsActivity.class, nextStarted(home));
    }

    /** Shows the payments section of the details screen and taps its scanner tile. */
    private static ScannerActivity openScanner(AccountDetailsActivity details) throws Exception {
        RecyclerView tiles = details.findViewById(android.R.id.list);
        // Touching the slider at 99% of its width moves it to its last section. Only then is the
        // scanner tile listed.
        touch(details.findViewById(R.id.widget_slider), 0.99f);
        waitFor(() -> texts(tiles).contains(details.getString(R.string.scanner)));
        tile(tiles, details.getString(R.string.scanner)).performClick();
        return launch(ScannerActivity.class, nextStarted(details));
    }

    private static ScannerFragment scannerFragment(ScannerActivity scanner) {
        // The scanner fragment is found by its container id. A different fragment there would fail
        // the cast.
        return (ScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.scannerFragment);
    }

    @SuppressWarnings("unchecked")
    private <T> T view(android.app.Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The message of the app's own alert dialog on show, or null. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog exists, when the latest one is not showing, or when it has no
        // text1 view.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.text1);
        return text == null ? null : text.getText().toString();
    }
}
