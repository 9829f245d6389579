/*
 * Shows a message dialog with an optional switch. The positive button reports the switch's state
 * to a listener, and the negative button reports only the press. A Builder gathers the settings
 * and build() copies them in. showDialog() adds the fragment under "BDialogSwitch". Android then
 * calls onCreate to restore the settings from the Bundle after recreation, onCreateView to inflate
 * the layout, and onViewCreated to look up the views, style the switch title and call updateViews,
 * which hides absent parts, fills the rest, wires the buttons and styles them through TextThemer.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.navtheme.TextThemer;

import com.veltevia.waztv.R;

public class SwitchDialog extends DialogFragment {
    public Button positiveButton, negativeButton;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView messageView;
    public int layoutRes;
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    /**
     * When false, the whole switch container is hidden, and the positive button then reports
     * false.
     */
    public boolean switchVisible;
    /**
     * Initial switch state only; toggles by the user are read from switchButton and never written
     * back.
     */
    public boolean switchChecked;
    /**
     * Label shown next to the switch; when null, the label view is hidden while the switch itself
     * can stay visible.
     */
    public String switchTitle;
    /**
     * Not part of the saved state, so it is null after the system recreates the dialog.
     */
    public SwitchListener listener;
    public View switchContainer;
    public Switch switchButton;
    public TextView switchTitleView;

    public FragmentManager fragmentManager;

    /**
     * Instantiates a new switch dialog. This Dialog is used to show a message with an optional switch.
     *
     * @param builder the builder
     */
    public SwitchDialog(Builder builder) {
        // Copies each Builder value, including the listener and fragment manager that a Bundle
        // restore does not cover.
        fragmentManager = builder.fragmentManager;
        layoutRes = builder.layoutRes;
        iconRes = builder.icon;
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        cancelable = builder.cancelable;
        switchVisible = builder.switchVisible;
        switchChecked = builder.switchChecked;
        switchTitle = builder.switchTitle;
        listener = builder.listener;
    }

    /**
     * Used by the system when it recreates the dialog. The fields are restored in onCreate; the
     * listener and fragment manager are not kept.
     */
    public SwitchDialog() {
    }

    /**
     * Writes the keys that onCreate reads back; the listener and fragment manager are not stored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("iconRes", iconRes);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("switchVisible", switchVisible);
        outState.putBoolean("switchChecked", switchChecked);
        outState.putString("switchTitle", switchTitle);
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel; e.g. 200 dp at density 1.5 gives
     * 300.5, which truncates to 300.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only hides views and never makes them visible, so a shown element keeps the layout's
     * visibility. Apart from the thumbnail, every view is used unchecked, so the layout must
     * define all of them.
     */
    public final void updateViews() {
        setCancelable(cancelable);

        if (iconRes == -1) {
            if (thumbnail != null) thumbnail.setVisibility(View.GONE);
        }
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        if (message == null) {
            messageView.setVisibility(View.GONE);
        }
        if (positiveText == null) {
            positiveButton.setVisibility(View.GONE);
        }
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
        }

        // Hiding the container also makes the positive handler ignore the switch state.
        if (switchVisible == false) {
            switchContainer.setVisibility(View.GONE);
        }
        // Only the label is hidden here; the switch row stays governed by switchVisible.
        if (switchTitle == null) {
            switchTitleView.setVisibility(View.GONE);
        }

        if (iconRes != -1) {
            if (thumbnail != null) thumbnail.setImageResource(iconRes);
        }
        if (title != null) {
            titleView.setText(title);
        }
        if (message != null) {
            messageView.setText(message);
        }
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }
        if (negativeText != null) {
            negativeButton.setText(negativeText);
        }

        // Applied even when the container is hidden, in which case the handler ignores it.
        switchButton.setChecked(switchChecked);
        if (switchTitle != null) {
            switchTitleView.setText(switchTitle);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the switch state only while its container is VISIBLE; with switchVisible
                // false and switchChecked true, the listener gets onPositiveClick(false).
                // dismiss() follows in every case.
                boolean checked = false;
                if (switchContainer.getVisibility() == View.VISIBLE) {
                    checked = switchButton.isChecked();
                }
                if (listener != null)
                    listener.onPositiveClick(checked);
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative callback carries no switch state.
                if (listener != null)
                    listener.onNegativeClick();
                dismiss();
            }
        });

        // Styling runs after the text is set, and even on buttons hidden above.
        TextThemer.styleButton(negativeButton);
        TextThemer.styleButton(positiveButton);
    }

    /**
     * Show dialog.
     */
    public void showDialog() {
        // Uses DialogFragment's own show and depends on fragmentManager, which only the Builder
        // sets.
        super.show(fragmentManager, "BDialogSwitch");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each fallback is the field's current value rather than a fixed default; on the
            // no-argument path those are Java defaults such as 0 and false, but the keys written
            // by onSaveInstanceState are normally present.
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            iconRes = savedInstanceState.getInt("iconRes", iconRes);
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            cancelable = savedInstanceState.getBoolean("cancelable", cancelable);
            switchVisible = savedInstanceState.getBoolean("switchVisible", switchVisible);
            switchChecked = savedInstanceState.getBoolean("switchChecked", switchChecked);
            switchTitle = savedInstanceState.getString("switchTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the restored or Builder-supplied layoutRes, with a minimum size of 150 by
        // 200 dp.
        View view = inflater.inflate(layoutRes, container, false);
        view.setMinimumHeight(dpToPx(150));
        view.setMinimumWidth(dpToPx(200));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout draw its own frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        thumbnail = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);
        // The switch, its label and its container must all exist in the layout, because
        // updateViews uses them without checks.
        switchButton = view.findViewById(R.id.swDialogSwitch);
        switchTitleView = view.findViewById(R.id.tvDialogSwitchTitle);
        switchContainer = view.findViewById(R.id.viewSwitch);

        // The switch label is styled here, and the buttons are styled at the end of updateViews.
        TextThemer.styleText(switchTitleView);

        updateViews();
    }

    /**
     * Defaults are the pr_nl_sw layout, no icon, no texts, cancelable, and a hidden, unchecked
     * switch; each setter returns this.
     */
    public static class Builder {
        public FragmentManager fragmentManager;
        public int layoutRes = R.layout.custom_dialog_pr_nl_sw;
        /**
         * No setter here changes the icon, so it stays -1 and the thumbnail is hidden unless this
         * public field is assigned directly.
         */
        public int icon = -1;
        public String title = null;
        public String message = null;
        public String positiveText = null;
        public String negativeText = null;
        public String switchTitle = null;
        public boolean cancelable = true;
        public boolean switchVisible = false;
        public boolean switchChecked = false;

        public SwitchListener listener;

        /**
         * Instantiates a new Builder.
         *
         * @param fragmentManager the fragment manager
         */
        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * Set custom dialog layout resource
         *
         * @param layoutRes the layout res ID
         * @return the builder
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Set title.
         *
         * @param title the title
         * @return the builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set message.
         *
         * @param message the message
         * @return the builder
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set positive button text.
         *
         * @param positive the positive
         * @return the builder
         */
        public Builder setPositiveText(String positive) {
            this.positiveText = positive;
            return this;
        }

        /**
         * Set negative button text.
         *
         * @param negative the negative
         * @return the builder
         */
        public Builder setNegativeText(String negative) {
            this.negativeText = negative;
            return this;
        }

        /**
         * Sets listener.
         *
         * @param listener the listener
         * @return the builder
         */
        public Builder setListener(SwitchListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Set is initially checked
         *
         * @param checked the checked
         * @return the builder
         */
        public Builder setSwitchChecked(boolean checked) {
            // Sets the switch's starting state, applied in updateViews.
            this.switchChecked = checked;
            return this;
        }

        /**
         * Set switchTitle Text
         *
         * @param switchTitle the switchTitle
         * @return the builder
         */
        public Builder setSwitchTitle(String switchTitle) {
            this.switchTitle = switchTitle;
            return this;
        }

        /**
         * Set Visibility of Switch
         *
         * @param visible the visibility of Switch
         * @return the builder
         */
        public Builder setSwitchVisible(boolean visible) {
            this.switchVisible = visible;
            return this;
        }

        /**
         * Builds the dialog.
         *
         * @return the switch dialog
         */
        public SwitchDialog build() {
            // Creates a new dialog from the Builder's current values on each call.
            return new SwitchDialog(this);
        }
    }

    /**
     * The interface to handle dialog button click.
     */
    public interface SwitchListener {
        /**
         * On positive click.
         */
        void onPositiveClick(boolean checked);

        /**
         * On negative click.
         */
        void onNegativeClick();
    }
}
