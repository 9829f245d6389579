package com.veltevia.ottandroidbuildvariant.deeplink.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import shared.app.core.deeplink.DeepLinkHandler;
import shared.app.core.deeplink.notification.NotificationDispatcher;

/**
 * Notification dispatcher activity.
 * Handles the receiving of notification intents.
 */
public class NotDispatcherActivity extends AppCompatActivity {

	/**
	 * Built as a field initializer, so the dispatcher receives this activity before onCreate has
	 * run.
	 */
	public final NotificationDispatcher dispatcher = new NotificationDispatcher(this, new DeepLinkHandler());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that onResume dispatches the newest extras rather than the
		// ones from the launching intent.
		setIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.getIntent();

		// Extras may be null when the intent carries none. They are passed on unchanged.
		Bundle extras = getIntent().getExtras();
		Log.d("NotDispatcherActivity", "onResume: bundle: "+extras);

		//Dispatch the notification bundle for processing.
		dispatchIntent(extras);
	}

	/**
	 * Dispatches the bundle to a custom function which handles specific cases.
	 * @param bundle Intent bundle
	 */
	public final void dispatchIntent(Bundle bundle) {
		Log.d("NotDispatcherActivity", "dispatchIntent: bundle: "+bundle);
		try {
			//Delegate the bundle to the notification dispatcher.
			dispatcher.dispatch(bundle);
		} catch (Exception e) {
			Log.e("NotDispatcherActivity", "dispatchIntent: failed", e);
		} finally {
			// Always finishes after one dispatch attempt, whether it succeeds or throws, so this
			// activity never stays on screen.
			finish();
		}
	}
}
