/*
 * Shows a toast message through the context given to the constructor, which both methods share.
 */
package app.video.details;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper
{
	public final void showShortToast(final String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public final void showLongToast(final String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public ToastHelper(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	/**
	 * Held for the helper's whole lifetime; every toast is built from it.
	 */
	public final Context context;
}
