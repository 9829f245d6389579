/*
 * Row holder for a bundle category with an optional title and an optional button. When these views
 * exist in the layout, ButterKnife routes their clicks to the two handler methods. Listener
 * storage is inherited from CategoryViewHolder.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.waztv.R;

import app.home.contract2.HomeCategoryView;
import app.home.viewholder.CategoryViewHolder;

public class HomeBundleViewHolder extends CategoryViewHolder {
    @BindView(R.id.btn_viewBundle)
    @Nullable
    public Button btn_viewBundle;
    @BindView(R.id.tv_BundleTitle)
    @Nullable
    public TextView tv_BundleTitle;

    public HomeBundleViewHolder(View v, boolean isPortrait) {
        super(v);
        ButterKnife.bind(this, v);
    }


    @Override
    public void setCategory(CommonCategorySelector category) {
        if (category != null) {
            category.getSlug();
        }
    }

    @Optional
    @OnClick(R.id.tv_BundleTitle)
    public void onClickCopyButton(View v) {
    }

    @Optional
    @OnClick(R.id.btn_viewBundle)
    public void onClickInviteButton(View v) {
    }

    @Override
    public void setListener(HomeCategoryView listener) {
        super.setListener(listener);
    }
}
