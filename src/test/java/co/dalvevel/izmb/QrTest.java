/*
 * Checks the transfer link that the My QR screen draws. The QR image is read back into text by
 * decode. The tests then compare that text, or its deposit query parameter, with the expected
 * link. The screen is reached in two ways. After a bank login, accountMenuQr opens it from an
 * account row's popup menu and waits for the source spinner to fill. Without a login, it is opened
 * from the scanner's add button, and nextComponent skips any started intent that has no component.
 * Each change to the amount or the source must redraw the code before it is decoded again.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** My QR: a QR code with a transfer link for a chosen deposit or card and amount. */
public class QrTest extends AppTest {
    /**
     * Mobile number the user registers with. The mobile-only link carries it when no bank account
     * is linked.
     */
    private static final String MOBILE = "09127776655";

    @Test
    public void accountMenuQrShowsATransferLinkForTheAccountAndTypedAmount() throws Exception {
        GenerateBarcodeActivity qr = accountMenuQr();
        Spinner sources = qr.findViewById(R.id.spDeposits);

        ((MyFormattedEditText) qr.findViewById(R.id.etAmount)).setText("250000");

        // The screen opened from the second account's menu has that deposit selected as its
        // source.
        assertEquals("0101234567002", ((Deposit) sources.getSelectedItem()).getDepositNumber());
        assertEquals("http://qr.bank.example/?srv=depositTransfer&deposit=0101234567002&amount=250000", decode(qr));
        // The deposit parameter parsed from the decoded link must match the number the server
        // holds for that deposit.
        assertEquals(server.state().findDeposit("0101234567002").get("number").getAsString(),
                Uri.parse(decode(qr)).getQueryParameter("deposit"));

        // Item 2 of the source spinner is a card. After the looper idles, the code becomes a card
        // transfer link and the typed amount is kept.
        sources.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://qr.bank.example/?srv=cardTransfer&card=5057851012345671&amount=250000", decode(qr));
    }

    /** The QR screen from the second account's menu, once its sources are listed. */
    private GenerateBarcodeActivity accountMenuQr() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView list = depositsList(home);
        // The overflow button of row 1 opens a popup. Its QR item is fired through the shadow's
        // click listener, since Robolectric does not draw the popup.
        row(list, 1).findViewById(R.id.btnOverflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_qr));
        GenerateBarcodeActivity qr = launch(GenerateBarcodeActivity.class, nextStarted(home));
        Spinner sources = qr.findViewById(R.id.spDeposits);
        // Sources come from the server after launch, so the spinner must have items before any
        // selection is read.
        waitFor(() -> sources.getAdapter().getCount() > 0);
        return qr;
    }

    @Test
    public void anAmountTypedPastTheLargestNumberKeepsTheScreenAndTheLastAmount() throws Exception {
        GenerateBarcodeActivity qr = accountMenuQr();

        // The user keeps the 9 key down: one digit at a time, 20 times.
        MyFormattedEditText amount = qr.findViewById(R.id.etAmount);
        for (int i = 0; i < 20; i++) {
            // Each append acts as one keystroke. The expected result is 18 nines, the longest run
            // of nines below Long.MAX_VALUE (9,223,372,036,854,775,807), so the later keystrokes
            // must leave the amount as it was.
            amount.append("9");
        }

        assertEquals("999999999999999999", amount.getAmount());
        // The code on show must still carry the last amount that was kept.
        assertEquals("http://qr.bank.example/?srv=depositTransfer&deposit=0101234567002&amount=999999999999999999", decode(qr));
    }

    @Test
    public void withoutTheBankLoginTheScannersAddButtonShowsAMobileLinkAndOffersToAddACard() throws Exception {
        // Only the new registration exists, with no bank login, so the QR screen has no deposits
        // or cards to offer.
        launch(MainActivity.class, registerNewUser(MOBILE)).finish();
        ScannerActivity scanner = launch(ScannerActivity.class, new Intent());

        scanner.findViewById(R.id.ivGenerateBarcode).performClick();
        GenerateBarcodeActivity qr = launch(GenerateBarcodeActivity.class, nextComponent(scanner));
        // The source layout is hidden once the screen finds no sources. The wait ends on that
        // change.
        waitFor(() -> qr.findViewById(R.id.source_accounts_layout).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, qr.findViewById(R.id.btnAddCard).getVisibility());
        assertEquals(View.GONE, qr.findViewById(R.id.source_accounts_layout).getVisibility());
        // The link carries the registered mobile and an empty amount, since nothing was typed.
        assertEquals("http://qr.bank.example/?srv=mobileTransfer&mobile=" + MOBILE + "&amount=", decode(qr));
    }

    /** The next activity started that is one of the app's screens (not a permission request). */
    private static Intent nextComponent(Activity from) throws InterruptedException {
        Intent next = nextStarted(from);
        // Keeps taking started intents until one names a component.
        while (next.getComponent() == null) {
            next = nextStarted(from);
        }
        return next;
    }

    /** The text of the QR code on show. */
    private static String decode(GenerateBarcodeActivity qr) throws Exception {
        // The barcode view must hold a BitmapDrawable. Any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivBarcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the ARGB pixels into black and white and reads the QR code. decode throws if
        // it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
