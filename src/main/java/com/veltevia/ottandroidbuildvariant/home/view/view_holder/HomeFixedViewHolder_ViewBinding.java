/*
 * Binds HomeFixedViewHolder. The subtitle lookup is optional, while the subscribe button is
 * required, so its lookup throws if the layout lacks it. Only the button gets a debouncing click
 * listener, which forwards to onClickBTNSubscribe. Its view is stored so unbind can detach that
 * listener.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veltevia.waztv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFixedViewHolder_ViewBinding implements Unbinder {
  public HomeFixedViewHolder target;

  public View subscribeButtonView;

  @UiThread
  public HomeFixedViewHolder_ViewBinding(HomeFixedViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvSubBoxSubtitle = Utils.findOptionalViewAsType(source, R.id.tvSubBoxSubtitle, "field 'tvSubBoxSubtitle'", TextView.class);
    // findRequiredView throws instead of returning null, which is why the listener below is
    // attached without a null check.
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "field 'btnSubscribe'");
    target.btnSubscribe = Utils.castView(view, R.id.btnSubscribe, "field 'btnSubscribe'", Button.class);
    subscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBTNSubscribe(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFixedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubBoxSubtitle = null;
    target.btnSubscribe = null;

    // No null check is needed here, because the constructor always sets subscribeButtonView and a
    // repeated unbind throws before reaching this line.
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
  }
}
