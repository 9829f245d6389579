/*
 * Colors a chat message's user name with the text color and its body and time with the hint color,
 * and sets nothing while the theme switch is off.
 */
package app.ui.theme3;

import android.graphics.Color;

import app.abtesting.ThemeColors;
import app.ui.binding.ChatMessageBinding;

public final class TextColorThemer extends ThemeApplier {
    public final ChatMessageBinding binding;
    
    public TextColorThemer(final ChatMessageBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void apply() {
        if (!ThemeApplier.Companion.isEnabled()) return;
        
        binding.userName.setTextColor(Color.parseColor(ThemeColors.Companion.getTextColor()));
        binding.message.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
        binding.messageTime.setTextColor(Color.parseColor(ThemeColors.Companion.getHintColor()));
    }
}
