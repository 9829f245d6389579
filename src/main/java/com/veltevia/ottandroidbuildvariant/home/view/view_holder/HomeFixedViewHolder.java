/*
 * Row holder for a subscription box. setCategory either shows the row with the category slug as
 * its subtitle or hides the whole row, and shows the subscribe button only when the
 * subscriptionFlow flag is on. Subscribe clicks go to the listener inherited from
 * CategoryViewHolder, tagged with the button's id.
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

import app.abtesting.FeatureFlags;
import app.home.contract2.HomeCategoryView;
import app.home.viewholder.CategoryViewHolder;

public class HomeFixedViewHolder extends CategoryViewHolder {

    /**
     * Required, so binding throws if the layout has no btnSubscribe.
     */
    @BindView(R.id.btnSubscribe)
    public Button btnSubscribe;
    @BindView(R.id.tvSubBoxSubtitle)
    @Nullable
    public TextView tvSubBoxSubtitle;

    public HomeFixedViewHolder(View view, boolean isPortrait) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setCategory(CommonCategorySelector category) {
        // The row is hidden whenever there is nothing to show, including when the layout has no
        // subtitle view.
        if (category == null || tvSubBoxSubtitle == null || category.getSlug() == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            tvSubBoxSubtitle.setText(category.getSlug());
        }

        // Runs on both branches, so the flag is read on every call, even when the row is hidden.
        btnSubscribe.setVisibility(
                FeatureFlags.subscriptionFlow ? View.VISIBLE : View.GONE
        );
    }

    @Optional
    @OnClick(R.id.btnSubscribe)
    public void onClickBTNSubscribe(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (getListener() != null) {
            getListener().onItemClicked(v, R.id.btnSubscribe);
        }
    }

    @Override
    public void setListener(HomeCategoryView listener) {
        super.setListener(listener);
    }
}
