/*
 * Recolors a ButtonBinding screen and its nested no-network layout from ThemeColors when theming
 * is enabled. Text views take the text color, and the highlight text and the download button tint
 * take the brand color. The container and the no-network layout take the background color.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import app.ui.binding.ButtonBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonThemer extends ThemeApplier {
	public final ButtonBinding binding;

	public ButtonThemer(ButtonBinding buttonBinding) {
		Intrinsics.checkNotNullParameter(buttonBinding, "binding");
		this.binding = buttonBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			// Each Color.parseColor call throws on an unparseable theme string. One bad value
			// therefore stops apply() midway, and the views set before it stay recolored.
			this.binding.layoutNoNetwork.btGoToMyDownload.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.highlightText.setTextColor(Color.parseColor(ThemeColors.Companion.getBrandColor()));
			this.binding.layoutNoNetwork.btGoToMyDownload.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBrandColor()));
			this.binding.titleText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.layoutNoNetwork.tvNetworkErrorMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.layoutNoNetwork.tvOfflineMsg.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
			this.binding.container.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.layoutNoNetwork.layout.setBackgroundColor(Color.parseColor(ThemeColors.Companion.getBackgroundColor()));
			this.binding.descriptionText.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
		}
	}
}
