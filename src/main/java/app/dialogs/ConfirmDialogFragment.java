/*
 * Shows a confirmation dialog whose icon, texts, auto-renew option and buttons are set on Builder
 * and copied into the fragment by the Builder constructor. showDialog attaches it through the
 * stored FragmentManager. onCreateView inflates layoutRes, and onViewCreated finds the child
 * views, themes them with CheckBoxThemer and calls bindContent. bindContent hides views whose
 * setting is null or off, fills the rest and wires both buttons to report to the listener and then
 * dismiss. Settings other than the listener and the FragmentManager go into the saved-state Bundle
 * and are read back in onCreate when the framework re-creates the fragment.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.veltevia.waztv.R;

import app.ui.navtheme.CheckBoxThemer;

/**
 * DialogFragment based confirmation dialog with builder pattern.
 *
 * Usage:
 * <pre>
 *     new ConfirmDialogFragment.Builder(getSupportFragmentManager())
 *     .setTitle("Subscribe to package?")
 *     .setPositiveText("Subscribe")
 *     .setNegativeText("Cancel")
 *     .build().showDialog();
 * </pre>
 */
public class ConfirmDialogFragment extends DialogFragment {

    // ──────────────────── Listener ────────────────────
    public interface DialogActionListener {
        /**
         * Called by the positive button. The flag is false whenever the auto-renew row is not
         * visible.
         */
        void onConfirm(boolean autoRenewChecked);
        /**
         * Called only by the negative button. A dismissal by back press or outside touch reaches
         * neither callback.
         */
        void onCancel();
    }

    // ──────────────────── Views ────────────────────
    public ImageView thumbnail;
    /**
     * View fields are null until onViewCreated assigns them.
     */
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public TextView renewTimeView;
    public CheckBox autoRenewCheckBox;
    public LinearLayout autoRenewContainer;
    public TextView packageTitle;
    public TextView takaTitle;
    public TextView excludeLabel;

    // ──────────────────── Config fields ────────────────────
    public FragmentManager fragmentManager;
    /**
     * Neither the listener nor fragmentManager is saved in the Bundle. After re-creation both are
     * null, so clicks only dismiss the dialog.
     */
    public DialogActionListener listener;

    /**
     * The layout must contain every id looked up in onViewCreated; the builder supplies a default
     * layout.
     */
    public int layoutRes;
    /**
     * -1 means no icon. Builder has no setter for it, so it stays -1 unless the public field is
     * assigned directly.
     */
    public int iconRes;
    public String title;
    public String message;
    /**
     * autoRenew controls whether the auto-renew row is shown; autoRenewChecked is the checkbox's
     * starting state.
     */
    public boolean autoRenew;
    public boolean autoRenewChecked;
    public String renewTime;
    public String positiveText;
    public String negativeText;
    /**
     * Defaults to true and is applied in bindContent. Builder has no setter for it either.
     */
    public boolean cancelable;

    // ──────────────────── Constructor (from Builder) ────────────────────
    public ConfirmDialogFragment(Builder builder) {
        // Copies every builder value, so later changes to the Builder do not alter a fragment
        // already built.
        this.fragmentManager = builder.fragmentManager;
        this.layoutRes = builder.layoutRes;
        this.iconRes = builder.iconRes;
        this.title = builder.title;
        this.message = builder.message;
        this.autoRenew = builder.autoRenew;
        this.autoRenewChecked = builder.autoRenewChecked;
        this.renewTime = builder.renewTime;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.cancelable = builder.cancelable;
        this.listener = builder.listener;
    }

    /**
     * Used by the framework when the dialog is re-created; settings are restored in onCreate.
     */
    public ConfirmDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle means the fragment is being re-created. On first creation the builder
        // values are kept, and the fallback defaults here mirror Builder's defaults.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", R.layout.custom_dialog_bkash_pay);
            iconRes = savedInstanceState.getInt("iconRes", -1);
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            autoRenew = savedInstanceState.getBoolean("autoRenew", false);
            autoRenewChecked = savedInstanceState.getBoolean("autoRenewChecked", false);
            renewTime = savedInstanceState.getString("renewTime");
            positiveText = savedInstanceState.getString("positiveText");
            negativeText = savedInstanceState.getString("negativeText");
            cancelable = savedInstanceState.getBoolean("cancelable", true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here must match a key read in onCreate.
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("iconRes", iconRes);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("autoRenew", autoRenew);
        outState.putBoolean("autoRenewChecked", autoRenewChecked);
        outState.putString("renewTime", renewTime);
        outState.putString("positiveText", positiveText);
        outState.putString("negativeText", negativeText);
        outState.putBoolean("cancelable", cancelable);
    }

    // ──────────────────── Show dialog ────────────────────
    public void showDialog() {
        // Shows the dialog with the tag BDialog on the FragmentManager passed to Builder.
        super.show(fragmentManager, "BDialog");
    }

    // ──────────────────── DialogFragment lifecycle ────────────────────
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container. The sizes below are minimums, so larger
        // content can still grow.
        View view = inflater.inflate(layoutRes, container, false);

        // Enforce minimum dimensions
        view.setMinimumHeight(dpToPx(150));
        // Example: at density 2.0, dpToPx(200) gives 400 px of width and dpToPx(150) gives 300 px
        // of height.
        view.setMinimumWidth(dpToPx(200));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Transparent window background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // ── Hook views ──
        thumbnail = view.findViewById(R.id.ivDialogThumb);
        // bindContent uses all of these except thumbnail without a null check, so the layout must
        // define those ids.
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);
        autoRenewCheckBox = view.findViewById(R.id.cbAutoRenew);
        renewTimeView = view.findViewById(R.id.tvRenewTime);
        excludeLabel = view.findViewById(R.id.exclude_label);
        autoRenewContainer = view.findViewById(R.id.ll_autorenewContainer);
        packageTitle = view.findViewById(R.id.package_title);
        takaTitle = view.findViewById(R.id.taka_title);

        // ── Theme the custom views and container ──
        CheckBoxThemer.styleButtonState(positiveButton, true);
        CheckBoxThemer.styleText(excludeLabel);
        CheckBoxThemer.styleText(renewTimeView);

        CheckBoxThemer.styleButtonState(negativeButton, false);
        CheckBoxThemer.styleCheckBox(autoRenewCheckBox);

        CheckBoxThemer.styleText(packageTitle);
        CheckBoxThemer.styleText(titleView);
        CheckBoxThemer.styleText(takaTitle);
        CheckBoxThemer.styleText(messageView);

        // Styles the dialog's root view as well as its children.
        CheckBoxThemer.styleView(view);

        // Must run after every view field above is assigned, because bindContent dereferences
        // them.
        bindContent();
    }

    // ──────────────────── Content binding ────────────────────
    public final void bindContent() {
        // Runs on every view creation, so a cancelable value restored in onCreate also takes
        // effect after re-creation.
        setCancelable(cancelable);

        // Hide views with no content
        if (iconRes == -1 && thumbnail != null) thumbnail.setVisibility(View.GONE);
        // Views are only ever hidden here, never made visible. A non-null title therefore leaves
        // titleView at whatever visibility the layout gives it.
        if (title == null) titleView.setVisibility(View.GONE);
        if (message == null) messageView.setVisibility(View.GONE);
        if (!autoRenew) autoRenewContainer.setVisibility(View.GONE);
        if (renewTime == null) renewTimeView.setVisibility(View.GONE);
        if (positiveText == null) positiveButton.setVisibility(View.GONE);
        if (negativeText == null) negativeButton.setVisibility(View.GONE);

        // Populate
        if (iconRes != -1 && thumbnail != null) thumbnail.setImageResource(iconRes);
        if (title != null) titleView.setText(title);
        if (message != null) messageView.setText(message);
        // The checkbox state is set even when its row is hidden; the positive handler then ignores
        // it.
        autoRenewCheckBox.setChecked(autoRenewChecked);
        if (renewTime != null) renewTimeView.setText(renewTime);
        if (positiveText != null) positiveButton.setText(positiveText);
        if (negativeText != null) negativeButton.setText(negativeText);

        // Button handlers
        positiveButton.setOnClickListener(v -> {
            // With autoRenew false the container is GONE, so false is reported even when
            // autoRenewChecked was true.
            boolean renew = false;
            if (autoRenewContainer.getVisibility() == View.VISIBLE) {
                renew = autoRenewCheckBox.isChecked();
            }
            if (listener != null) {
                listener.onConfirm(renew);
            }
            // Dismisses only after the listener returns, so the listener runs while the dialog is
            // still shown.
            dismiss();
        });

        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 150 dp at density 1.5 gives
        // 225.0 + 0.5 = 225.5, which becomes 225. getContext() must be non-null, so call this only
        // while the fragment is attached.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    // ──────────────────── Builder ────────────────────
    public static class Builder {
        /**
         * The defaults below describe the dialog when no setter is called: no icon, no title,
         * message or renew time, no buttons, a hidden and unchecked auto-renew row, and
         * cancelable.
         */
        public FragmentManager fragmentManager;
        public int layoutRes = R.layout.custom_dialog_bkash_pay;
        public int iconRes = -1;
        public String title = null;
        public String message = null;
        public boolean autoRenew = false;
        public boolean autoRenewChecked = false;
        public String renewTime = null;
        public String positiveText = null;
        public String negativeText = null;
        public boolean cancelable = true;
        public DialogActionListener listener;

        /**
         * The FragmentManager is only stored for showDialog; it is not checked here.
         */
        public Builder(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAutoRenew(boolean autoRenew) {
            this.autoRenew = autoRenew;
            return this;
        }

        public Builder setAutoRenewChecked(boolean autoRenewChecked) {
            this.autoRenewChecked = autoRenewChecked;
            return this;
        }

        public Builder setRenewTime(String renewTime) {
            this.renewTime = renewTime;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setListener(DialogActionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new fragment from the builder's current values, so one Builder can
         * produce several dialogs.
         */
        public ConfirmDialogFragment build() {
            return new ConfirmDialogFragment(this);
        }
    }
}
