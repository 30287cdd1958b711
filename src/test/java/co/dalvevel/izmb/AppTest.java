package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.bankserver.BankServer;
import co.dalvevel.izmb.testhost.DeviceHost;
import co.dalvevel.izmb.ui.bank.BankFragment;
import co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;
import co.dalvevel.izmb.ui.schema.StarterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Starts the bank server stand-in and the app on the Robolectric host, and drives the app as its
 * user does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    protected BankServer server;

    @Before
    public void startHostAndServer() throws Exception {
        DeviceHost.install();
        server = BankServer.start();
        DeviceHost.boot(RuntimeEnvironment.getApplication(), "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() throws InterruptedException {
        // Runs what a last tap left queued: ButterKnife's debounced taps stay off, for every later
        // test in this JVM, until their re-enabling runnable has run on the main looper. Then lets
        // the network and database threads post their last results while this test's app is up
        // (a late one ran into the next test's setup): done when the looper stays idle 100 ms.
        for (int quiet = 0, i = 0; quiet < 4 && i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        server.stop();
    }

    /** Runs the main looper, with real time for the network and database threads, until done. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and returns its intent. */
    protected static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    /** The text of the message dialog that shows last, or null when none shows. */
    protected static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null || message.length() == 0 ? null : message.getText().toString();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's launcher activity, and where it leads. */
    protected Intent startApp() throws InterruptedException {
        StarterActivity starter = launch(StarterActivity.class, null);
        return nextStarted(starter);
    }

    /** Types the mobile number on the registration screen and sends it. */
    protected Intent register(RegisterActivity register, String mobile) throws InterruptedException {
        EditText mobileText = register.findViewById(R.id.etMobileNumber);
        waitFor(mobileText::isEnabled);
        mobileText.setText(mobile);
        register.findViewById(R.id.btnRegister).performClick();
        return nextStarted(register);
    }

    /** Enters the code that the server sent by SMS on the verification screen. */
    protected void verify(VerificationActivity verification, String code) {
        ((EditText) verification.findViewById(R.id.etVerificationCode)).setText(code);
        verification.findViewById(R.id.btnVerify).performClick();
    }

    /** Registers a new user from the app's start to the point where MainActivity opens. */
    protected Intent registerNewUser(String mobile) throws InterruptedException {
        MainActivity first = launch(MainActivity.class, startApp());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(first));
        VerificationActivity verification = launch(VerificationActivity.class, register(register, mobile));
        verify(verification, server.lastCodeFor(mobile));
        return nextStarted(verification);
    }

    /** Taps the login button of the tab on show and opens the login screen it starts. */
    protected BankLoginActivity openLogin(MainActivity home) throws InterruptedException {
        List<TextView> buttons = loginButtons(home);
        assertEquals(3, buttons.size());
        assertTrue(allShow(home, home.getString(R.string.login)));
        buttons.get(0).performClick();
        Intent intent = nextStarted(home);
        assertEquals(BankLoginActivity.class.getName(), intent.getComponent().getClassName());
        return launch(BankLoginActivity.class, intent);
    }

    protected static void enter(BankLoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The toolbar login buttons of the three tabs. */
    protected static List<TextView> loginButtons(MainActivity home) {
        List<TextView> buttons = new ArrayList<>();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            View button = tab.getView() == null ? null : tab.getView().findViewById(R.id.btnActionLogin);
            if (button != null) {
                buttons.add((TextView) button);
            }
        }
        return buttons;
    }

    /** Registers a new user and logs in to the bank from the toolbar: the tabs, logged in. */
    protected MainActivity loggedIn(String mobile, String username, String password) throws InterruptedException {
        MainActivity home = launch(MainActivity.class, registerNewUser(mobile));
        BankLoginActivity login = openLogin(home);
        enter(login, username, password);
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        return home;
    }

    protected static boolean allShow(MainActivity home, String text) {
        List<TextView> buttons = loginButtons(home);
        for (TextView button : buttons) {
            if (!text.equals(button.getText().toString())) {
                return false;
            }
        }
        return !buttons.isEmpty();
    }

    /**
     * Registers a new user, logs in to the bank from the toolbar, opens the Bank tab on its
     * accounts-and-cards page and waits until the customer's deposits are listed (and stored in
     * the app's database, where the payment screens read their source deposits and cards).
     */
    protected MainActivity withAccounts(String mobile, String username, String password) throws InterruptedException {
        MainActivity home = loggedIn(mobile, username, password);
        int deposits = server.state().customerByUsername(username).getAsJsonArray("deposits").size();
        RecyclerView list = depositsList(home);
        waitFor(() -> list.getAdapter().getItemCount() >= deposits && list.getChildCount() > 0);
        assertTrue("the deposits are not listed", list.getAdapter().getItemCount() >= deposits);
        return home;
    }

    /** Taps the Bank tab, shows its accounts-and-cards page and returns that page's fragment. */
    protected static BankDepositsFragment depositsPage(MainActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BankFragment) {
                ((ViewPager) tab.getView().findViewById(R.id.pager)).setCurrentItem(0, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof BankDepositsFragment) {
                        return (BankDepositsFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no accounts-and-cards page");
    }

    /** The list of accounts and cards on the Bank tab (shown). */
    protected static RecyclerView depositsList(MainActivity home) {
        return depositsPage(home).getView().findViewById(android.R.id.list);
    }

    /** The texts of the text views under view, in order (e.g. of one list row). */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the list's row at this position, scrolled into view. */
    protected static List<String> rowTexts(RecyclerView list, int position) {
        return texts(row(list, position));
    }

    /** The list's row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = null;
        // a list whose rows are still coming (e.g. its filter runs on its own thread) gets up to 10 s
        for (int i = 0; i < 400 && row == null; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            // lays the list out even when another activity is in front of its window
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, row);
        return row.itemView;
    }

    /** The texts of all rows of the list, row after row. */
    protected static List<List<String>> rowsTexts(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(rowTexts(list, i));
        }
        return rows;
    }

    /** Touches the view at this fraction of its width, on its middle line (down, then up). */
    protected static void touch(View view, float fractionOfWidth) {
        float x = view.getWidth() * fractionOfWidth;
        float y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the Bank tab, shows its services page and taps the service tile with this title (as a
     * user does, scrolling to it); returns the intent of the screen it opens.
     */
    protected static Intent openService(MainActivity home, String title) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bank);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BankFragment) {
                ((ViewPager) tab.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof co.dalvevel.izmb.ui.bank.services.BankServicesFragment) {
                        tiles = page.getView().findViewById(android.R.id.list);
                    }
                }
            }
        }
        assertNotNull("no bank services page", tiles);
        RecyclerView list = tiles;
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView label = holder == null ? null : holder.itemView.findViewById(android.R.id.text1);
            if (label != null && title.equals(label.getText().toString())) {
                holder.itemView.findViewById(R.id.widgetCard).performClick();
                return nextStarted(home);
            }
        }
        throw new AssertionError("no service tile " + title);
    }

    /** Taps the widget tile with this title in a grid of tiles (e.g. of a deposit's details). */
    protected static void tapTile(RecyclerView tiles, String title) {
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(tiles, i);
            if (texts(tile).contains(title)) {
                tile.findViewById(R.id.widgetCard).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Taps the button that opens a popup menu and chooses this item of the menu. */
    protected static void choose(View menuButton, int itemId) {
        menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu", popup);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the date picker on show (DatePickerDialogFragment, Persian year, month and, when shown,
     * day wheels), turns the wheels to these values and accepts.
     */
    protected static void pickDate(int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), android.widget.NumberPicker.class, wheels);
        int[] values = {year, month, day};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setValue(values[i]);
        }
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of this type under view, in order. */
    protected static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The tab at this position of the activity's pager, shown. */
    protected static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Taps the view a moment after the last tap, as a user does, and lets the app handle it. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, and lets the main looper run what the tap posts (the tap debouncing's reset too). */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The tile of the grid that shows this title. */
    protected static View tile(RecyclerView tiles, String title) {
        View tile = tileOrNull(tiles, title);
        assertNotNull("no tile " + title, tile);
        return tile;
    }

    /** The tile of the grid that shows this title, or null while the grid has none. */
    protected static View tileOrNull(RecyclerView tiles, String title) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView text = tiles.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null && title.contentEquals(text.getText())) {
                return tiles.getChildAt(i).findViewById(R.id.widgetCard);
            }
        }
        return null;
    }

    /**
     * Taps the shown view with this id in the dialog on show (e.g. android.R.id.button1, the
     * accept button of the app's MyAlertDialog, whose own layout reuses the id).
     */
    protected static void tapInDialog(int id) throws InterruptedException {
        View[] shown = new View[1];
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> (shown[0] = shownInDialog(id)) != null);
        assertNotNull("no such view shown in the dialog", shown[0]);
        shown[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shownInDialog(int id) {
        List<View> views = new ArrayList<>();
        if (ShadowDialog.getLatestDialog() != null) {
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.class, views);
        }
        for (View view : views) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
