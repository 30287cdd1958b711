// Stands in for Firebase's cloud messaging (a server these machines lack) and the host's Play
// services that hand its messages on: delivers a push message to the app's messaging service as
// they would, with the notification title and body set.
package co.dalvevel.izmb.testhost;

import android.os.Bundle;

import co.dalvevel.izmb.service.IranZaminMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

public final class PushCloud {
    private PushCloud() {
    }

    /** Delivers a notification message to the app's FirebaseMessagingService. */
    public static void deliver(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        Robolectric.buildService(IranZaminMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }
}
