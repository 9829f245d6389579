package com.veltevia.ottandroidbuildvariant.deeplink.uris;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import shared.app.core.deeplink.DeepLinkHandler;
import shared.app.core.deeplink.uri.UriDispatcher;

/**
 * Link dispatcher activity.
 * Handles incoming Uris and delegates them to the uri dispatcher
 */
public class LinkDispatcherActivity extends AppCompatActivity {

	public final UriDispatcher dispatcher = new UriDispatcher(this, new DeepLinkHandler());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only IllegalArgumentException is caught and logged. Other exceptions propagate, but
		// finally still closes the activity.
		try {

			//process uri
			dispatcher.dispatch(getIntent());
		} catch (IllegalArgumentException e) {
			Log.e("LinkDispatcherActivity", "onCreate: invalid uri", e);
		} finally {
			finish();
		}
	}
}
