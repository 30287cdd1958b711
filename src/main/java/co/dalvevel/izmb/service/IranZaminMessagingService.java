/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * passes the body of a message's notification part to showNotification. That method registers a
 * channel on Android O and later, then builds a notification titled with the app name. Tapping it
 * opens NotificationsActivity, and it is posted under an id from IdGenerator.
 */
package co.dalvevel.izmb.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.util.IdGenerator;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IranZaminMessagingService extends FirebaseMessagingService {
    private void showNotification(String messageBody) {
        Intent intent = new Intent(this, NotificationsActivity.class);
        // If NotificationsActivity is already in the task, the activities above it are finished
        // rather than a new copy being pushed on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app name string, the same id the builder below uses, so the
            // channel exists before the notification is posted.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "Push", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Sound plays only the first time a notification with a given id is posted; later updates
        // to that id stay silent.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_iranzamin);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationCompat.BigTextStyle bodyStyle = new NotificationCompat.BigTextStyle();
        bodyStyle.bigText(messageBody);
        notificationBuilder.setStyle(bodyStyle);
        notificationBuilder.setTicker(messageBody);

        notificationBuilder.setContentIntent(pendingIntent);
        Notification notification = notificationBuilder.build();
        // notify replaces a notification that has the same id, so each distinct id from
        // IdGenerator.nextId() adds a separate entry.
        manager.notify(IdGenerator.nextId(), notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // When getNotification() returns null, no notification is posted.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
        }
    }
}
