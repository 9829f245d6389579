/*
 * Row holder for an invite-friends card. setCategory stores the category slug, and the copy and
 * invite handlers append it to the invitation message text. Copy puts that text on the clipboard
 * and shows a toast, while invite passes it with a title to ShareHelper. Both views are optional,
 * so the layout may provide either one or neither.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.waztv.R;

import app.abtesting.ShareHelper;
import app.home.contract2.HomeCategoryView;
import app.home.viewholder.CategoryViewHolder;

public class InviteFriendViewHolder extends CategoryViewHolder {
    @BindView(R.id.iv_copy)
    @Nullable
    public ImageView iv_copy;
    @BindView(R.id.btn_invite)
    @Nullable
    public Button btn_invite;
    /**
     * Starts empty, so before setCategory the message ends with a single trailing space.
     */
    public String slug = "";

    public InviteFriendViewHolder(View v, boolean isPortrait) {
        super(v);
        ButterKnife.bind(this, v);
    }


    @Override
    public void setCategory(CommonCategorySelector category) {
        String title = "";
        // A null category keeps the previous slug, which on a recycled holder comes from an
        // earlier item.
        if (category != null) {
            title = category.getSlug();
            slug = title;
        }
    }

    @Optional
    @OnClick(R.id.iv_copy)
    public void onClickCopyButton(View v) {
        // Below API 11 only the older text ClipboardManager exists; newer devices use ClipData
        // with a label instead.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(v.getResources().getString(R.string.invitesmsbody) + " " + slug);
        } else {

            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", v.getResources().getString(R.string.invitesmsbody) + " " + slug);
            clipboard.setPrimaryClip(clip);

        }
        // The toast is shown on both clipboard paths.
        Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.copytoclipBoard), Toast.LENGTH_LONG).show();

    }

    @Optional
    @OnClick(R.id.btn_invite)
    public void onClickInviteButton(View v) {
        // Example: with slug "abc", the shared text is the invitesmsbody string, then a space,
        // then abc.
        ShareHelper.share(v.getContext(), v.getResources().getString(R.string.invitesmsbody) + " " + slug, v.getResources().getString(R.string.invitefriend));

    }

    @Override
    public void setListener(HomeCategoryView listener) {
        super.setListener(listener);
    }
}
