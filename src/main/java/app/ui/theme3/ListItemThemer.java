/*
 * Themes a LiveChatFragmentBinding when theming is enabled and exposes a static ButtonTint helper
 * that tints an ImageButton according to a boolean flag. apply() sets the label, message and input
 * colors, and gives the top bar card and the list holder the surface color. It also sets the login
 * button's tint and text, a stroked drawable behind the message row, and the send icon in the hint
 * color.
 */
package app.ui.theme3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageButton;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.LiveChatFragmentBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemThemer extends ThemeApplier {
	/**
	 * Shared stateless instance; the null argument selects the marker constructor, which only runs
	 * the no-arg one.
	 */
	public static final ButtonTint companion = new ButtonTint(null);
	public final LiveChatFragmentBinding binding;

	public ListItemThemer(LiveChatFragmentBinding liveChatFragmentBinding) {
		Intrinsics.checkNotNullParameter(liveChatFragmentBinding, "binding");
		this.binding = liveChatFragmentBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			this.binding.tvLabelLiveChat.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.rlListHolder.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
			this.binding.tvWelcomeMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.tvProgressMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
			this.binding.tvLoginLabel.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
			this.binding.cvTopbar.setCardBackgroundColor(Color.parseColor(ThemeColors.Companion.getSurfaceColor()));
			this.binding.loginButton.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
			this.binding.loginButton.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			// Surface-colored fill with a background-colored stroke; the numeric arguments are
			// passed to createStrokedDrawable as they stand.
			this.binding.llTypeMessage.setBackground(UiUtilsKt.createStrokedDrawable(ThemeColors.Companion.getSurfaceColor(), 10, 10, 5, ThemeColors.Companion.getBackgroundColor()));
			this.binding.etTypedMessage.setHintTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
			this.binding.etTypedMessage.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));

			ImageButton imageButton = this.binding.ibSendMessage;
			int parseColor = Color.parseColor(ThemeColors.Companion.getHintColor());
			PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
			// Starts the send icon at the hint color, the same color tintButton picks when its
			// flag is false.
			imageButton.setColorFilter(parseColor, mode);
		}
	}

	public static final class ButtonTint {
		public ButtonTint() {
		}

		public ButtonTint(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Does nothing when theming is disabled, so the button keeps its current filter. With z
		 * true the icon takes the text color; with z false it takes the hint color. SRC_IN keeps
		 * the shape.
		 */
		public final void tintButton(ImageButton imageButton, boolean z) {
			Intrinsics.checkNotNullParameter(imageButton, "imageButton");
			if (ThemeApplier.Companion.isEnabled()) {
				imageButton.setColorFilter(Color.parseColor(z ? ThemeColors.Companion.getTextColor() : ThemeColors.Companion.getHintColor()), PorterDuff.Mode.SRC_IN);
			}
		}
	}
}
