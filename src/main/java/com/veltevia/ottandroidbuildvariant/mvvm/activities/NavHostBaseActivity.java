/*
 * Shows a layout inflated through view binding in onCreate and released in onDestroy.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import android.os.Bundle;

import app.ui.binding.NavHostBaseActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NavHostBaseActivity extends Hilt_NavHostBaseActivity {

  public NavHostBaseActivityBinding binding;

  public final NavHostBaseActivityBinding getBinding() {
    NavHostBaseActivityBinding acBinding = binding;
    // Throws if read before onCreate inflates the binding or after onDestroy clears it.
    Intrinsics.checkNotNull(acBinding);
    return acBinding;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = NavHostBaseActivityBinding.inflate(getLayoutInflater());
    setContentView(getBinding().getRoot());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping the binding releases the view tree with the activity.
    binding = null;
  }

}
