/*
 * Shows a configurable message dialog with an optional check box, and reports the box's state to a
 * listener when either button is pressed. A Builder collects the texts, layout, flags and
 * listener, build() copies them into the fragment, and showDialog() adds it through the stored
 * FragmentManager. Android then calls onCreate, which restores the settings from a saved Bundle
 * after recreation, then onCreateView, which inflates the chosen layout, and then onViewCreated,
 * which looks up the child views and hands off to updateViews to hide, fill and wire them.
 * onSaveInstanceState writes the same keys that onCreate reads back.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.waztv.R;

public class CheckBoxDialog extends DialogFragment {
    public Button positiveButton, negativeButton;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView messageView;
    /**
     * Layout resource inflated in onCreateView; any layout used must contain the view ids looked
     * up in onViewCreated, since updateViews dereferences them.
     */
    public int layoutRes;
    /**
     * -1 marks "no icon": updateViews then hides the thumbnail instead of setting an image on it.
     */
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public boolean checkBoxVisible;
    /**
     * Initial state of the check box, applied once in updateViews; user toggles are read from the
     * CheckBox itself and are never written back to this field.
     */
    public boolean checked;
    public String checkBoxText;
    /**
     * Not written to the Bundle, so after the system recreates the dialog this is null and both
     * buttons only dismiss.
     */
    public CheckBoxListener listener;
    public View checkBoxContainer;
    public CheckBox checkBox;

    /**
     * Set only on the Builder path; a dialog recreated through the no-argument constructor has it
     * null.
     */
    public FragmentManager fragmentManager;

    /**
     * Used by the system when the dialog is recreated; the configuration is restored in onCreate.
     */
    public CheckBoxDialog() {
    }

    /**
     * Instantiates a new check box dialog. This Dialog is used to show a message with an optional check box.
     *
     * @param builder the builder
     */
    public CheckBoxDialog(Builder builder) {
        // Copies every Builder value, including the listener and fragment manager that the
        // Bundle-based restore in onCreate cannot bring back.
        fragmentManager = builder.fragmentManager;
        layoutRes = builder.layoutRes;
        iconRes = builder.icon;
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        cancelable = builder.cancelable;
        checkBoxVisible = builder.checkBoxVisible;
        checked = builder.checked;
        checkBoxText = builder.checkBoxText;
        listener = builder.listener;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before the int cast; e.g. 150 dp at
     * density 1.5 gives 225.5, which truncates to 225, and 200 dp at density 2.0 gives 400.5,
     * which truncates to 400. Needs an attached context, which holds when it is called from
     * onCreateView.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * First hides each view whose value is absent, then sets text and image on the rest, then
     * installs the button handlers. It only ever hides views, so everything else keeps the
     * visibility the layout gives it. Every view except thumbnail is used without a null check, so
     * the layout must provide them all.
     */
    public final void updateViews() {
        // Controls whether the back key and touches outside the dialog dismiss it.
        setCancelable(cancelable);

        // The thumbnail is optional in the layout, hence the null check here and again where the
        // image is set.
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

        // Hiding the container also changes what the button handlers report, because they read the
        // box only while its container is VISIBLE.
        if (checkBoxVisible == false) {
            checkBoxContainer.setVisibility(View.GONE);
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

        // Applied even when the container is hidden; in that case the handlers ignore the box's
        // state.
        checkBox.setChecked(checked);
        if (checkBoxText != null) {
            checkBox.setText(checkBoxText);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports false unless the check box is on screen: with checkBoxVisible false and
                // checked true, the listener still gets onPositiveClick(false). dismiss() runs
                // whether or not a listener is set.
                boolean checked = false;
                if (checkBoxContainer.getVisibility() == View.VISIBLE) {
                    checked = checkBox.isChecked();
                }
                if (listener != null)
                    listener.onPositiveClick(checked);
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the positive handler: the box state counts only while its container
                // is VISIBLE.
                boolean checked = false;
                if (checkBoxContainer.getVisibility() == View.VISIBLE) {
                    checked = checkBox.isChecked();
                }
                if (listener != null)
                    listener.onNegativeClick(checked);
                dismiss();
            }
        });
    }

    /**
     * Show dialog.
     */
    public void showDialog() {
        // Requires fragmentManager, which only the Builder path sets; the tag "BDialogCB"
        // identifies this dialog in that manager.
        show(fragmentManager, "BDialogCB");
    }

    // Adds the dialog through a transaction and ignores IllegalStateException
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // commit() throws IllegalStateException once the manager has saved its state, for example
        // after the host stops; catching it means the dialog is then not shown, and the app does
        // not crash.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            String error = "show: " + e;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before onCreateView, so the restored layoutRes is the one that gets inflated.
            // The fallback values match the Builder defaults.
            layoutRes = savedInstanceState.getInt("layoutRes", R.layout.custom_dialog_pr_nl_sw);
            iconRes = savedInstanceState.getInt("iconRes", -1);
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            cancelable = savedInstanceState.getBoolean("cancelable", true);
            checkBoxVisible = savedInstanceState.getBoolean("checkBoxVisible", false);
            checked = savedInstanceState.getBoolean("checked", false);
            checkBoxText = savedInstanceState.getString("checkBoxText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate; the listener and fragment manager cannot go into
        // the Bundle and are left out.
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("iconRes", iconRes);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("checkBoxVisible", checkBoxVisible);
        outState.putBoolean("checked", checked);
        outState.putString("checkBoxText", checkBoxText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // view itself. The minimum sizes keep a small layout at least 150 by 200 dp.
        View view = inflater.inflate(layoutRes, container, false);
        view.setMinimumHeight(dpToPx(150));
        view.setMinimumWidth(dpToPx(200));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // All views must be looked up before updateViews runs, because it uses every one of them
        // except the thumbnail without a check.
        thumbnail = (ImageView) view.findViewById(R.id.ivDialogThumb);
        titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
        messageView = (TextView) view.findViewById(R.id.tvDialogMessage);
        positiveButton = (Button) view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = (Button) view.findViewById(R.id.btDialogNegativeButton);
        checkBox = (CheckBox) view.findViewById(R.id.cbDialogCheckBox);
        checkBoxContainer = view.findViewById(R.id.viewCheckBox);

        updateViews();
    }

    /**
     * Each callback gets the check box state under the visibility rule used in the button
     * handlers, and dismiss() follows each call.
     */
    public interface CheckBoxListener {
        /**
         * On positive click.
         */
        void onPositiveClick(boolean checked);

        /**
         * On negative click.
         */
        void onNegativeClick(boolean checked);
    }

    /**
     * Defaults are the pr_nl_sw layout, no icon, no texts, cancelable, and a hidden, unchecked
     * box; each setter returns this for chaining.
     */
    public static class Builder {
        public FragmentManager fragmentManager;
        public int layoutRes = R.layout.custom_dialog_pr_nl_sw;
        /**
         * No setter in this Builder changes the icon, so it stays -1 and the thumbnail stays
         * hidden unless this public field is assigned directly.
         */
        public int icon = -1;
        public String title = null;
        public String message = null;
        public String positiveText = null;
        public String negativeText = null;
        public String checkBoxText = null;
        public boolean cancelable = true;
        public boolean checkBoxVisible = false;
        public boolean checked = false;
        public CheckBoxListener listener;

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
        public Builder setListener(CheckBoxListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets cancelable.
         *
         * @param cancelable the cancelable
         * @return the builder
         */
        public Builder setCancelable3(boolean cancelable) {
            // Stored as cancelable in the dialog and applied through setCancelable in updateViews.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set is initially checked
         *
         * @param checked the checked
         * @return the builder
         */
        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        /**
         * Set checkBox Text
         *
         * @param checkBoxText the checkBoxText
         * @return the builder
         */
        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        /**
         * Set Visibility of CheckBox
         *
         * @param visible the visibility of CheckBox
         * @return the builder
         */
        public Builder setCheckBoxVisible(boolean visible) {
            this.checkBoxVisible = visible;
            return this;
        }

        /**
         * Builds the dialog.
         *
         * @return the check box dialog
         */
        public CheckBoxDialog build() {
            // Each call creates a new dialog from the current values, so one Builder can produce
            // several dialogs.
            return new CheckBoxDialog(this);
        }
    }
}
