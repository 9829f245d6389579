/*
 * Binds InviteFriendViewHolder. The copy icon and the invite button are each looked up by id, cast
 * if present, and given a debouncing click listener that calls the holder's copy or invite
 * handler. Because both views are optional, each found view is also stored, so unbind detaches
 * only the listeners that were attached.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendViewHolder_ViewBinding implements Unbinder {
  public InviteFriendViewHolder target;

  /**
   * Stays null when the layout has no copy icon, and unbind checks for that.
   */
  public View copyIconView;

  public View inviteButtonView;

  @UiThread
  public InviteFriendViewHolder_ViewBinding(InviteFriendViewHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_copy);
    // A view with this id that is not an ImageView makes castView throw.
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    if (view != null) {
      copyIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickCopyButton(v);
        }
      });
    }
    view = source.findViewById(R.id.btn_invite);
    target.btn_invite = Utils.castView(view, R.id.btn_invite, "field 'btn_invite'", Button.class);
    if (view != null) {
      inviteButtonView = view;
      // The debouncing listener suppresses a rapid second tap, so one gesture opens the share flow
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickInviteButton(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendViewHolder target = this.target;
    // The first unbind clears target, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_copy = null;
    target.btn_invite = null;

    // Only views that were found got a listener, so only those need detaching.
    if (copyIconView != null) {
      copyIconView.setOnClickListener(null);
      copyIconView = null;
    }
    if (inviteButtonView != null) {
      inviteButtonView.setOnClickListener(null);
      inviteButtonView = null;
    }
  }
}
