/*
 * Shows a no-internet screen built from a view binding, with two buttons that share one click
 * handler: one restarts the app and the other opens downloads. onCreate must set the content view
 * and register this activity as the listener before any click can arrive. ButtonRowThemeApplier
 * then styles the button row from the same binding.
 */
package com.veltevia.ottandroidbuildvariant.offline.no_internet;

import android.os.Bundle;
import android.view.View;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.waztv.R;

import app.session.BaseView;
import app.ui.binding.NoInternetBinding;
import app.ui.theme3.ButtonRowThemeApplier;

public class NoInternetActivity extends BaseActivity implements BaseView,
                                                                View.OnClickListener {

    public NoInternetBinding binding;

    @Override
    public void onClick(View v) {
        // The handler dispatches on the view id, so clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.btTryAgain:
                restartAppFromActivity();
                break;
            case R.id.btGoToMyDownload:
                openDownloads();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NoInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.networkError.btTryAgain.setOnClickListener(this);
        binding.networkError.llNoInternet.btGoToMyDownload.setOnClickListener(this);

        new ButtonRowThemeApplier(binding)
                .apply();
    }
}
