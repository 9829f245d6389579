/*
 * Shows a dialog with an optional icon, title, message and up to two buttons, themed through
 * LayoutThemer, and tells a listener which button was pressed. The Builder gathers the settings,
 * build() copies them into the fragment, and showDialog() adds it under the tag "BDialog". Android
 * then calls onCreate, which restores the settings from keys prefixed "md_" after recreation, then
 * onCreateView, which inflates the layout, and then onViewCreated, which finds and styles the
 * views before updateViews hides the empty ones, fills the rest and wires both buttons.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.navtheme.LayoutThemer;

import com.veltevia.waztv.R;

public class MessageDialog extends DialogFragment {
    public Button positiveButton, negativeButton;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView messageView;
    /**
     * Defaults to R.layout.custom_dialog; a substitute layout must provide the title, message and
     * both button ids, because updateViews uses them unchecked.
     */
    public int layoutRes;
    /**
     * -1 means no icon, and the thumbnail is then hidden.
     */
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public LinearLayout rootLayout;
    public CardView negativeCard, positiveCard;
    /**
     * Not saved with the instance state, so after recreation it is null and both buttons only
     * dismiss.
     */
    public ButtonListener listener;

    /**
     * Set only through the Builder; showDialog depends on it.
     */
    public FragmentManager fragmentManager;

    /**
     * Used by the framework when the dialog is re-created; settings are restored in onCreate.
     */
    public MessageDialog() {
    }

    /**
     * Instantiates a new Message dialog. This Dialog is used to show a dialog with a message.
     *
     * @param builder the builder
     */
    public MessageDialog(Builder builder) {
        // Copies every Builder value, including the listener and manager that onCreate cannot
        // restore from a Bundle.
        fragmentManager = builder.fragmentManager;
        layoutRes = builder.layoutRes;
        iconRes = builder.icon;
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        negativeText = builder.negativeText;
        cancelable = builder.cancelable;
        listener = builder.listener;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 150 dp gives
     * 412.5 + 0.5 = 413 and 200 dp gives 550.5, which truncates to 550.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * First hides views whose value is absent, then fills the rest, then installs the click
     * handlers. Visibility is only ever set to GONE, so shown views keep the layout's own
     * visibility. Only the thumbnail is null-checked.
     */
    public final void updateViews() {
        setCancelable(cancelable);

        // The thumbnail may be absent from the layout, so it is the one view checked before use.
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
        // The listener, if any, is told first and the dialog is dismissed afterwards in every
        // case.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPositiveClick();
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onNegativeClick();
                dismiss();
            }
        });
    }

    /**
     * Show dialog.
     */
    public void showDialog() {
        // Calls DialogFragment's own show with no exception handling around it; fragmentManager
        // must be set, which only the Builder path does.
        super.show(fragmentManager, "BDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before onCreateView, so the restored layout is the one inflated. The fallbacks
            // match the Builder defaults, and the "md_" prefix must match the keys written in
            // onSaveInstanceState.
            layoutRes = savedInstanceState.getInt("md_layoutRes", R.layout.custom_dialog);
            iconRes = savedInstanceState.getInt("md_iconRes", -1);
            title = savedInstanceState.getString("md_title");
            message = savedInstanceState.getString("md_message");
            positiveText = savedInstanceState.getString("md_positiveText");
            negativeText = savedInstanceState.getString("md_negativeText");
            cancelable = savedInstanceState.getBoolean("md_cancelable", true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key written here is read back in onCreate; the listener and fragment manager are
        // not stored.
        outState.putInt("md_layoutRes", layoutRes);
        outState.putInt("md_iconRes", iconRes);
        outState.putString("md_title", title);
        outState.putString("md_message", message);
        outState.putString("md_positiveText", positiveText);
        outState.putString("md_negativeText", negativeText);
        outState.putBoolean("md_cancelable", cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The minimum sizes of 150 by 200 dp stop a sparse layout from collapsing into a tiny
        // dialog.
        View view = inflater.inflate(layoutRes, container, false);
        view.setMinimumHeight(dpToPx(150));
        view.setMinimumWidth(dpToPx(200));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The card views and root layout are optional in the layout; every styling call below is
        // null-checked for that reason.
        thumbnail = view.findViewById(R.id.ivDialogThumb);
        titleView = view.findViewById(R.id.tvDialogTitle);
        messageView = view.findViewById(R.id.tvDialogMessage);
        positiveButton = view.findViewById(R.id.btDialogPositiveButton);
        negativeButton = view.findViewById(R.id.btDialogNegativeButton);

        negativeCard = view.findViewById(R.id.cardViewNegativeButton);
        positiveCard = view.findViewById(R.id.cardViewPositiveButton);

        rootLayout = view.findViewById(R.id.layoutRoot);

        // Styling runs before updateViews, so the buttons and texts are themed even if updateViews
        // later hides some of them. The positive button and card get the accent variant, the
        // negative ones the plain one.
        if (negativeButton != null) LayoutThemer.styleButton(negativeButton);
        if (positiveButton != null) LayoutThemer.styleButtonAccent(positiveButton);
        if (positiveCard != null) LayoutThemer.styleCardAccent(positiveCard);
        if (negativeCard != null) LayoutThemer.styleCard(negativeCard);
        if (messageView != null) LayoutThemer.styleText(messageView);
        if (titleView != null) LayoutThemer.styleText(titleView);
        if (rootLayout != null) LayoutThemer.styleLayout(rootLayout);

        updateViews();
    }

    /**
     * Defaults are the custom_dialog layout, no icon, no texts and cancelable; each setter returns
     * this for chaining.
     */
    public static class Builder {
        public FragmentManager fragmentManager;
        public int layoutRes = R.layout.custom_dialog;
        public int icon = -1;
        public String title = null;
        public String message = null;
        public String positiveText = null;
        public String negativeText = null;
        public boolean cancelable = true;
        public ButtonListener listener;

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
         * Set icon (image resource).
         *
         * @param icon the icon
         * @return the builder
         */
        public Builder setIcon(int icon) {
            // Expects an image resource id; leaving it at -1 hides the thumbnail.
            this.icon = icon;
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
         * Sets cancelable.
         *
         * @param cancelable the cancelable
         * @return the builder
         */
        public Builder setCancelable2(boolean cancelable) {
            // Applied through setCancelable in updateViews.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets listener.
         *
         * @param listener the listener
         * @return the builder
         */
        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog.
         *
         * @return the message dialog
         */
        public MessageDialog build() {
            // Returns a new dialog on every call, copying the Builder's values at that moment.
            return new MessageDialog(this);
        }
    }

    /**
     * The interface to handle dialog button click.
     */
    public interface ButtonListener {
        /**
         * On positive click.
         */
        void onPositiveClick();

        /**
         * On negative click.
         */
        void onNegativeClick();
    }
}
