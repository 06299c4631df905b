/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens DashboardActivity. onMessageReceived takes the data map's text form, cuts out the JSON
 * object held in its "msg" entry and reads up to eight string fields, each defaulting to "" when
 * absent. It then sets a notification-received flag in SessionManager. handleNotification passes
 * the fields to SendNoti, which builds the notification and a one-shot PendingIntent carrying them
 * as extras. SendNoti posts it under a random id and sends two action-only broadcasts, creating a
 * channel first on Android O and later.
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Replaced with a fresh SessionManager on every received message, built from the application
     * context.
     */
    SessionManager mSessionManager;

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    private NotificationManager notifManager;
    private NotificationChannel mChannel;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The application context is used because the session store must outlive this single
        // message callback.
        mSessionManager=new SessionManager(getApplicationContext());
        Log.e("----->", "onMessageReceived: " );
        Log.e("----->", "onMessageReceived Data: " + remoteMessage.getData().toString());

        if (remoteMessage == null)
            return;

        // Check if message contains a data payload.
        if (remoteMessage.getData().toString() != null) {
            Log.e(TAG, "data Body: " + remoteMessage.getData().toString());

            String data=remoteMessage.getData().toString();

            try{
                // The payload JSON is carried in the "msg" entry of the data map
                String subData=data.substring(data.indexOf("{msg=")+5,data.length()-1);
                JSONObject object=new JSONObject(subData);
                // Each field starts as "" so a missing key still yields an empty intent extra
                // rather than a null.
                String message="",postUserId="",title="",msgBy="",postId="",custom_notification_id="",redirectType="",news_id="";

                // getString throws when a key is missing, so each key gets its own try block; one
                // absent key does not stop the remaining keys from being read.
                try{
                    message=object.getString("message");
                }catch (Exception e){message="";}

                try{
                    postUserId=object.getString("post_user_id");
                }catch (Exception e){postUserId="";}

                try{
                    title=object.getString("title");
                }catch (Exception e){title="";}

                try{
                    msgBy=object.getString("msg_by");
                }catch (Exception e){msgBy="";}

                try{
                    postId=object.getString("post_id");
                }catch (Exception e){postId="";}

                try{
                    redirectType=object.getString("redirecttype");
                }catch (Exception e){redirectType="";}

                try{
                    custom_notification_id=object.getString("custom_notification_id");
                }catch (Exception e){custom_notification_id="";}

                try{
                    news_id=object.getString("news_id");
                }catch (Exception e){news_id="";}



                // A failure to store the flag is ignored so that the notification is still shown.
                try{mSessionManager.putBooleanData("IS_NOTIFICATION_RECEIVED",true);}catch (Exception e){}

                Log.e("message","message " + message + " title " + title + " post_id " + postId + " redirecttype " + redirectType);

                handleNotification( message,  title,  postId,  redirectType,  msgBy, custom_notification_id,news_id,postUserId);
            }catch (Exception e){
                // Any failure while slicing or parsing the payload ends up here, and then no
                // notification is posted.
                Log.e("message", "notification not shown", e);
            }

        }
    }

    /**
     * The parameter order differs from SendNoti: body comes before title here, and the call below
     * swaps them back into SendNoti's order.
     */
    private void handleNotification(String body, String title, String postId, String redirectType, String msgBy, String custom_notification_id, String news_id, String postUserId) {

        SendNoti(title, body,postId,redirectType,msgBy,custom_notification_id,news_id,postUserId);

    }

    public void SendNoti(String title, String message, String postId,String redirectType,String msgBy, String custom_notification_id, String news_id, String postUserId) {

        int id;
        Random rand = new Random();
        // An id in 0..999 serves as both the notification id and the PendingIntent request code,
        // so separate messages usually show as separate entries. If two messages draw the same
        // number, the later one replaces the earlier.
        id = rand.nextInt(1000);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android O and later require a channel, so this branch creates one before building the
        // notification against its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent playintent = new Intent(this, DashboardActivity.class);
            playintent.putExtra("message",message);
            playintent.putExtra("post_id",postId);
            playintent.putExtra("redirecttype",redirectType);
            playintent.putExtra("msg_by",msgBy);
            playintent.putExtra("from","notification");
            playintent.putExtra("custom_notification_id",custom_notification_id);
            playintent.putExtra("news_id",news_id);
            playintent.putExtra("post_user_id",postUserId);
            playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            NotificationChannel Channel;
            String CHANNEL_ID = "id_TaltaRia";  // The id of the channel.
            CharSequence name = "TaltaRia";  // The user-visible name of the channel.
            String Description = "Notifications regarding TaltaRia";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            Channel = new NotificationChannel(CHANNEL_ID, name, importance);
            Channel.setDescription(Description);
            Channel.enableLights(true);
            Channel.setLightColor(Color.RED);
            // The same channel id is registered on every message. Calling this again for an
            // existing channel does not reset the importance chosen when it was first created.
            notificationManager.createNotificationChannel(Channel);

            // FLAG_ONE_SHOT lets the PendingIntent fire only once. Unlike the pre-O branch, this
            // one does not add FLAG_UPDATE_CURRENT.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorWhite))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(PendingIntent.getActivity(this, id /* Request code */, playintent,
                            PendingIntent.FLAG_ONE_SHOT))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .bigText(message)
                    );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.logo_notification);
                // This colour replaces the colorWhite value set on the builder above.
                notificationBuilder.setColor(getResources().getColor(R.color.colorGreen));
            } else
                notificationBuilder.setSmallIcon(R.drawable.app_icon);

            notificationManager.notify(id, notificationBuilder.build());
            // Both broadcasts carry no extras. They are sent only after notify, so receivers react
            // once the notification is posted.
            sendBroadcast(new Intent().setAction("notiBadge"));
            sendBroadcast(new Intent().setAction("bcNewMessage"));
        } else {
            Intent playintent = new Intent(this, DashboardActivity.class);
            playintent.putExtra("message", message);
            playintent.putExtra("post_id", postId);
            playintent.putExtra("redirecttype", redirectType);
            playintent.putExtra("msg_by", msgBy);
            playintent.putExtra("from","notification");
            playintent.putExtra("custom_notification_id",custom_notification_id);
            playintent.putExtra("news_id",news_id);
            playintent.putExtra("post_user_id",postUserId);
            playintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with the same request
            // code still exists. FLAG_ONE_SHOT makes the intent usable only once.
            PendingIntent playpendingIntent = PendingIntent.getActivity(this, id, playintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel-less builder constructor is enough here because this branch runs only
            // below Android O.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(soundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(playpendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .bigText(message)
                    );

            // On Lollipop and later, logo_notification overrides the icon from
            // getNotificationIcon, and green overrides colorPrimary.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.logo_notification);
                notificationBuilder.setColor(getResources().getColor(R.color.colorGreen));
            } else
                notificationBuilder.setSmallIcon(R.drawable.app_icon);

            notificationManager.notify(id, notificationBuilder.build());
            sendBroadcast(new Intent().setAction("notiBadge"));
            sendBroadcast(new Intent().setAction("bcNewMessage"));
        }
    }

    /**
     * The version check has an empty body, so app_icon is returned on every version.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.drawable.app_icon;
    }
}
