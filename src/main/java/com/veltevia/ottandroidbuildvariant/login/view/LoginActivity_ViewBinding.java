/*
 * Butter Knife binding for LoginActivity. The constructor looks up ivBack, toolbar and ivSearchBtn
 * in source and stores them on the activity, and sends debounced clicks on ivBack to backBtnClick.
 * unbind reverses this and may be called only once.
 */
package com.veltevia.ottandroidbuildvariant.login.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.waztv.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBack);
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // ivBack may be missing from the layout. The listener is attached, and viewBack kept, only
    // when it was found, so unbind clears only a listener it set.
    if (view != null) {
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.backBtnClick();
        }
      });
    }
    // Missing toolbar or search views leave their fields null, which setupToolbar checks for.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearchBtn = Utils.findOptionalViewAsType(source, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.ivSearchBtn = null;

    if (viewBack != null) {
      viewBack.setOnClickListener(null);
      viewBack = null;
    }
  }
}
