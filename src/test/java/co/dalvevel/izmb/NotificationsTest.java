/*
 * Runs the notifications screen against the test server. Each test registers a new user. It then
 * reaches the screen through the More tab or through a push, and checks what the lists show as
 * well as the JSON the server stores. Screens are opened with openFromMore, and pages are found
 * with the fragment helper at the end, which waits until a page has its view. Side effects, such
 * as a message turning read or a push device being registered, are read back from server.state()
 * after the UI acts.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.testhost.PushCloud;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.ui.more.notifications.MessagesFilterDialog;
import co.dalvevel.izmb.ui.more.notifications.MessagesFragment;
import co.dalvevel.izmb.ui.more.notifications.NotificationFilter;
import co.dalvevel.izmb.ui.more.notifications.NewsFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** The More tab's notifications (news, messages), push messages and the calendar. */
public class NotificationsTest extends MoreTabTest {
    /**
     * Mobile number the new user registers with. The server keeps this user's messages and push
     * device under this number.
     */
    private static final String MOBILE = "09125554433";

    @Test
    public void messagesListTheUsersMessagesMarksThemReadAndFiltersThemByType() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        NotificationsActivity screen = openFromMore(home, R.string.notifications, NotificationsActivity.class);
        MessagesFragment messages = fragment(screen, MessagesFragment.class);
        RecyclerView list = messages.getView().findViewById(android.R.id.list);
        // Registration leaves one message for the new user, so an item count of 1 means the list
        // has loaded from the server.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The row's first text is the type label and the second is the message body. Any further
        // texts in the row are not compared.
        assertEquals(java.util.Arrays.asList(screen.getString(R.string.notif_plain), "به همراه بانک خوش آمدید."), rowTexts(list, 0).subList(0, 2));
        JsonObject stored = server.state().user(MOBILE).getAsJsonArray("messages").get(0).getAsJsonObject();
        // Showing the list must already have reported the message to the server as read.
        assertTrue(stored.get("read").getAsBoolean());

        View filter = messages.getView().findViewById(R.id.btnFilter);
        filter.performClick();
        ((NumberPicker) sheet(screen, MessagesFilterDialog.class).findViewById(R.id.npType)).setValue(NotificationFilter.LOYALTY.getCode());
        // The sheet is looked up again instead of being kept from the line above. Accepting it
        // with the loyalty type hides the only message, so the empty-history view appears and the
        // adapter holds 0 rows.
        sheet(screen, MessagesFilterDialog.class).findViewById(android.R.id.button1).performClick();
        View empty = messages.getView().findViewById(R.id.tvNoHistory);
        waitFor(empty::isShown);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aMessageWithItsPayloadSerializes() throws Exception {
        launch(MainActivity.class, registerNewUser(MOBILE));
        JsonObject stored = server.state().user(MOBILE).getAsJsonArray("messages").get(0).getAsJsonObject();
        // The JSON the server stores is mapped into the app's model with Gson. Its nested payload
        // must come through as non-null.
        NotificationMessage message = new Gson().fromJson(stored, NotificationMessage.class);
        assertNotNull(message.getGeneralResponseDto());

        // Java serialization throws NotSerializableException if any object reachable from the
        // message, its payload included, is not serializable. The written bytes are thrown away,
        // because only the lack of an exception matters.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(message);
    }

    @Test
    public void newsListsTheFeedsEntriesAndOpensOne() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        JsonObject added = new JsonObject();
        added.addProperty("title", "خبر تازه");
        added.addProperty("link", "http://127.0.0.1:8080/news/3");
        added.addProperty("pubDate", 1731500000000L);
        // The entry is added to the server's news section before the screen opens, so it is part
        // of the first load. Together with the feed's own entries, this brings the list to 3 rows.
        server.state().section("news").getAsJsonArray().add(added);
        NotificationsActivity screen = openFromMore(home, R.string.notifications, NotificationsActivity.class);
        NewsFragment news = fragment(screen, NewsFragment.class);
        RecyclerView list = news.getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Rows keep feed order: a seeded entry comes first and the added entry is last, at index
        // 2.
        assertEquals("ساعت کار شعب در تعطیلات", rowTexts(list, 0).get(0));
        assertEquals("خبر تازه", rowTexts(list, 2).get(0));
        row(list, 2).performClick();
        // Tapping a news row starts an intent whose data is that entry's link.
        assertEquals("http://127.0.0.1:8080/news/3", nextStarted(screen).getDataString());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheMessages() throws Exception {
        MainActivity home = launch(MainActivity.class, registerNewUser(MOBILE));
        // The push user is registered under the app user's uuid, which is read from the server
        // here.
        String pushName = server.state().user(MOBILE).get("uuid").getAsString();
        // Device registration runs after launch, so the test waits until the push user exists and
        // has one device.
        waitFor(() -> server.state().pushUser(pushName) != null && server.state().pushUser(pushName).getAsJsonArray("devices").size() == 1);
        assertEquals(1, server.state().pushUser(pushName).getAsJsonArray("devices").size());

        PushCloud.deliver("بانک", "پیام تازه دارید");
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification the app posts for the delivered push is read back from the notification
        // manager's shadow.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("پیام تازه دارید", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent must name the notifications screen. Launching that intent shows the
        // messages page with the user's one message.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
        NotificationsActivity screen = launch(NotificationsActivity.class, open);
        RecyclerView list = fragment(screen, MessagesFragment.class).getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Polls until some fragment of the given type has a view. If several match, the last one in
     * the fragment manager's list wins. The one-slot array lets the lambda hand back what it
     * found.
     */
    private static <T extends Fragment> T fragment(NotificationsActivity screen, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
