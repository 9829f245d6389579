package com.veltevia.ottandroidbuildvariant.deeplink.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import shared.app.core.deeplink.DeepLinkHandler;
import shared.app.core.image.ImageLoader;
import app.net.result.LoadCallback;
import app.session.AppState;
import shared.app.core.session.SessionManager;
import shared.app.core.util.notification.NotificationData;
import shared.app.core.util.notification.NotificationHelper;

/**
 * Firebase messaging service.
 * Handles the reception and dispatching of Firebase notifications.
 */
public class FMService extends FirebaseMessagingService {

	@Override
	public void onDeletedMessages() {
		super.onDeletedMessages();
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		createPushNotification(message);

	}
	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);

		// Hands every refreshed token to the Adjust SDK as well as storing it locally, so both
		// stay in step.
		Adjust.setPushToken(s, getApplicationContext());


		// The key "token" and the preferences file "_" must match getStoredToken(). Changing either in
		// only one place makes getStoredToken() fall back to "empty".
		String TOKEN = "token";
		SharedPreferences preferences = getSharedPreferences("_", MODE_PRIVATE);
		preferences.edit().putString(TOKEN, s).apply();
		// The copy that LoginActivity sends to the server after a sign-in.
		AppState.getPreferences().setFcmToken(s);

		// Keeps an in-memory copy on the session as well as the persisted copy.
		SessionManager.getInstance().setPushToken(s);

	}

	/**
	 * Gets the push token.
	 *
	 * @return The push token.
	 */
	public static String getStoredToken(Context context) {
		String TOKEN = "token";
		SharedPreferences preferences = context.getSharedPreferences("_", MODE_PRIVATE);
		// Returns "empty" until onNewToken has stored a token. Callers must treat that value as
		// "no token", not as a real token.
		return preferences.getString(TOKEN, "empty");
	}

	/**
	 * Creates a Firebase notification.
	 * The method determines the image based on whether there is an image url present in the bundle
	 *
	 * @param remoteMessage The Firebase remote message which contains the notification data
	 */
	public final void createPushNotification(RemoteMessage remoteMessage) {

		// A null message is ignored and no notification is shown.
		if(remoteMessage == null)
			return;
		NotificationData notificationData = null;
		String TAG = "fmSerevice";

		// The notification block takes precedence. The data map is read only for the deep-link
		// payload here, and it supplies title and body only when there is no notification block.
		if(remoteMessage.getNotification()!=null) {

			String title = remoteMessage.getNotification().getTitle();
			String body = remoteMessage.getNotification().getBody();
			Log.d(TAG, "createPushNotification: title: "+title);
			Log.d(TAG, "createPushNotification: body: "+body);
			notificationData = new NotificationData(title,body);

			Uri  imageUri = remoteMessage.getNotification().getImageUrl();
			if(imageUri!=null) {
				Log.d(TAG, "createPushNotification: imageUri: " + imageUri);
				notificationData.setImageUrl(imageUri.toString());
			}

			// The payload is attached only when the deep-link key is present and non-empty, so an
			// empty value leaves the payload unset.
			if(remoteMessage.getData().size()>0) {
				String dataToSend=remoteMessage.getData().get(DeepLinkHandler.DATA_KEY);
				if ((dataToSend != null) && !dataToSend.isEmpty())
					notificationData.setPayload(dataToSend);
			}


		} else if(remoteMessage.getData().size()>0) {
			Log.d(TAG, "createPushNotification: remoteMessage.getData: "+remoteMessage.getData());
			String bodyData = remoteMessage.getData().get("body");
			String title=remoteMessage.getData().get("message");
			notificationData = new NotificationData(title, bodyData);

			// Any non-null "imageUrl", even an empty one, routes the message through the
			// image-loading path in showNotification.
			String imgUrl = remoteMessage.getData().get("imageUrl");
			if (imgUrl != null) {
				Log.d(TAG, "createPushNotification: imageUri: " + imgUrl);
				notificationData.setImageUrl(imgUrl);
			}
			String notBundle =remoteMessage.getData().get(DeepLinkHandler.DATA_KEY);

			if ((notBundle != null) && !notBundle.isEmpty())
				notificationData.setPayload(notBundle);
			Log.d(TAG, "createPushNotification: notBundle: "+notificationData);
		} else {
			// A message with neither a notification block nor data shows nothing.
			return;
		}



		showNotification(notificationData);
	}

	/**
	 * Gets the PendingIntent for the notification
	 *
	 * @param notificationData Notification data
	 *
	 * @return Pending intent
	 */
	public PendingIntent getPendingIntent(NotificationData notificationData) {
		Intent intent = new Intent(this, SplashActivity.class);
		// Reuses an existing SplashActivity on top of the stack, or clears the activities above
		// it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(DeepLinkHandler.DATA_KEY, notificationData.getPayload());
		// Request code 0 with FLAG_UPDATE_CURRENT yields one shared PendingIntent, whose extras
		// are replaced by each newer notification. FLAG_IMMUTABLE is required when targeting
		// Android 12 and later.
		return PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Fetches the image from the remote server through its url.
	 *
	 * @param notificationData The Notification data.
	 */
	public final void loadImage(final NotificationData notificationData) {
		if(notificationData == null) {
			return;
		}

		String imgurl = notificationData.getImageUrl();
		if(imgurl == null)
			return;

		ImageLoader imageLoader = new ImageLoader();
		// If the image fails to load, the text-only notification is shown instead, so the message
		// is still displayed.
		imageLoader.load(imgurl, new LoadCallback<Bitmap>() {
			@Override
			public void onError(Throwable th) {
				showTextNotification(notificationData);
			}

			@Override
			public void onSuccess(Bitmap response) {
				showImageNotification(notificationData, response);
			}
		});
	}

	/**
	 * Shows the notification with an image
	 *
	 * @param notificationData The Notification data
	 * @param bitmap Bitmap image to use for the notification
	 */
	public final void showImageNotification(NotificationData notificationData, Bitmap bitmap) {
		NotificationHelper.showWithImage(this, notificationData, getPendingIntent(notificationData), bitmap);
	}

	/**
	 * Shows the notification without an image
	 *
	 * @param notificationData The Notification data
	 */
	public final void showTextNotification(NotificationData notificationData) {
		NotificationHelper.show(this, notificationData, getPendingIntent(notificationData));
	}

	/**
	 * The entry point for notification creation.
	 * It checks for imageUrl in the bundle and decides as such the display path for the notification
	 *
	 * @param notificationData The Notification data
	 */
	public final void showNotification(NotificationData notificationData) {
		// Without an image URL the text notification is shown at once. Otherwise the image is
		// fetched first and the notification is shown from the callback.
		if(notificationData.getImageUrl() == null)
			showTextNotification(notificationData);
		else
			loadImage(notificationData);
	}

}
