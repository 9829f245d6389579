/*
 * Abstract dialog fragment whose subclasses supply the layout, title, message, button texts,
 * cancelability and click listener. onCreateView inflates a layout, binds its views through
 * ButterKnife, styles them with CardThemer, then calls updateViews and setCancelable. updateViews
 * shows each text view or button only when its getter returns non-null text. Button clicks reach
 * onClickPositiveButton or onClickNegativeButton through the binding, and are forwarded to the
 * listener from getClickListener when there is one.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.waztv.R;

import app.ui.navtheme.CardThemer;

public abstract class BaseDialog extends DialogFragment {

    @BindView(R.id.tvDialogTitle)
    public TextView tvDialogTitle;
    @BindView(R.id.tvDialogMessage)
    public TextView tvDialogMessage;
    @BindView(R.id.btDialogPositiveButton)
    public Button btDialogPositiveButton;
    @BindView(R.id.btDialogNegativeButton)
    public Button btDialogNegativeButton;

    @BindView(R.id.cardViewPositiveButton)
    public CardView cardViewPositiveButton;

    /**
     * Returning null hides the title view in updateViews.
     */
    public abstract String getTitle();

    /**
     * Zero keeps base_dialog_layout. Any other layout must still hold the title, message and both
     * button ids, which the binding treats as required; the positive-button card is optional.
     */
    public abstract int  getLayoutResId();

    /**
     * Passed to setCancelable at the end of onCreateView.
     */
    public abstract boolean isDismissable();

    public abstract String getMessage();

    public abstract String getPositiveButtonText();

    public abstract String getNegativeButtonText();


    public interface ButtonClickListener{
        void onPositiveClick();
        void onNegativeClick();
    }

    /**
     * May return null, in which case both button clicks do nothing.
     */
    public abstract BaseDialog.ButtonClickListener getClickListener();

    /**
     * Each getter is called twice, once to test and once to read, so it should return the same
     * value both times. A null hides the view with GONE, so it takes no space. Must run only after
     * binding, because the fields are null before it.
     */
    public final void updateViews() {

        if(getTitle() != null){
            tvDialogTitle.setText(getTitle());
            tvDialogTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        if(getMessage() != null){
            tvDialogMessage.setText(getMessage());
            tvDialogMessage.setVisibility(View.VISIBLE);
        } else {
            tvDialogMessage.setVisibility(View.GONE);
        }

        if(getPositiveButtonText() != null){
            btDialogPositiveButton.setText(getPositiveButtonText());
            btDialogPositiveButton.setVisibility(View.VISIBLE);
        } else {
            btDialogPositiveButton.setVisibility(View.GONE);
        }

        if(getNegativeButtonText() != null){
            btDialogNegativeButton.setText(getNegativeButtonText());
            btDialogNegativeButton.setVisibility(View.VISIBLE);
        } else {
            btDialogNegativeButton.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void onClickPositiveButton(View view){
        if(getClickListener() != null)
            getClickListener().onPositiveClick();

    }

    @OnClick
    public void onClickNegativeButton(View view){
        if(getClickListener() != null)
            getClickListener().onNegativeClick();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the framework title bar, leaving tvDialogTitle as the only title
        // shown.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.base_dialog_layout, container, false);

        // For example, a return of 0 keeps the base layout; a non-zero id replaces it before
        // binding.
        if(getLayoutResId() != 0){
            v = inflater.inflate(getLayoutResId(), container, false);
        }

        // Binding fills the @BindView fields, so it must come before the styling calls and
        // updateViews that use them.
        ButterKnife.bind(this, v);

        CardThemer.styleText(tvDialogTitle);
        CardThemer.styleButtonText(btDialogPositiveButton);
        CardThemer.styleButton(btDialogNegativeButton);
        CardThemer.styleText(tvDialogMessage);
        CardThemer.styleView(v);

        // The card is looked up as optional and is null in layouts that lack it.
        if(cardViewPositiveButton != null){
            CardThemer.styleCard(cardViewPositiveButton);
        }


        updateViews();
        setCancelable(isDismissable());

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
