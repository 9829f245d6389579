/*
 * Binds a horizontal, animated row of content items with a title and a see-all button. The
 * constructor applies device-dependent styling from ViewHolderFactory. Each setCategory call
 * builds a new ContentAdapter wrapped in a ScaleInAnimationAdapter. Item clicks go to the
 * HomeCategoryView stored by setListener, which must be set before setCategory because the click
 * handler is attached only during binding. The see-all button reports the row's position through
 * the ErrorCodeListener.
 */
package app.home.viewholder;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.home.contract2.ContentClickListener;
import app.home.contract2.HomeCategoryView;
import app.navigation2.ContentAdapter;
import app.ui.binding.ContentSectionBinding;
import app.ui.theme3.TextPairThemer;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class ContentListViewHolder extends CategoryViewHolder {
    public ContentAdapter adapter;
    /**
     * Copy of the base listener kept for the item click handler; setListener fills both.
     */
    public HomeCategoryView listener4;
    public ContentSectionBinding binding;

    public ContentListViewHolder(@NonNull View itemView, boolean isFeatured) {
        super(itemView);

        binding = ContentSectionBinding.bind(itemView);
        new TextPairThemer(binding).apply();

        int backgroundRes = ViewHolderFactory.getBackgroundRes();
        View viewBelow = binding.viewBelow;
        if (viewBelow != null)
            viewBelow.setVisibility(ViewHolderFactory.isDefaultIndicator() ? View.VISIBLE : View.INVISIBLE);

        // getBackgroundRes is nonzero only on emulators and compact devices, so featured rows get
        // a background only there.
        if (isFeatured && backgroundRes != 0)
            itemView.setBackground(itemView.getContext().getDrawable(backgroundRes));

    }

    private void onMoreClick(View v) {
        if (getClickListener() != null)
            getClickListener().onErrorCode(getAdapterPosition());
    }

    @Nullable
    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns the inner ContentAdapter, not the animation wrapper set on the RecyclerView; it
        // is null until the first non-empty bind, and an empty bind leaves it unchanged.
        return adapter;
    }

    @Override
    public void setCategory(CommonCategorySelector selector) {
        List<ContentsItem> contents = selector.getContentList();
        if (contents == null || contents.isEmpty()) {
            binding.contents.setAdapter(null);
            binding.title.setVisibility(View.GONE);
            binding.seeAll.setVisibility(View.GONE);
        } else {
            adapter = new ContentAdapter(selector.isPortrait());
            AnimationAdapter adapterAnim = new ScaleInAnimationAdapter(adapter);
            // setFirstOnly(false) replays the scale-in each time an item is bound, not only on
            // first appearance; each animation lasts 1000 ms with an overshoot tension of 1.
            adapterAnim.setFirstOnly(false);
            adapterAnim.setDuration(1000);
            adapterAnim.setInterpolator(new OvershootInterpolator(1f));
            binding.contents.setLayoutManager(new LinearLayoutManager(
                    itemView.getContext(), RecyclerView.HORIZONTAL, false));
            binding.contents.setAdapter(adapterAnim);
            binding.title.setText(selector.getCategoryName());
            adapter.replaceItems(contents);
            if (listener4 != null) adapter.setListener(new ContentClickListener() {
                @Override
                public void onContentSelected(ContentsItem item) {
                    listener4.getContentClickListener().onContentSelected(item);
                    if (selector != null)
                        listener4.onContentClicked(selector, ContentListViewHolder.this.getAdapterPosition(), item);
                }

                @Override
                public void onChannelSelected(ChannelsItem item) {

                }
            });
            binding.title.setVisibility(View.VISIBLE);

            // With fewer than five items the button's visibility is left as the layout or an
            // earlier bind set it.
            if (contents.size() >= 5) binding.seeAll.setVisibility(View.VISIBLE);
            binding.seeAll.setOnClickListener(this::onMoreClick);
        }
        // Runs after both branches, so recommendation rows never show see-all; getCategoryType
        // must not return null here.
        if (selector.getCategoryType().equals(CategoryType.TYPE_RECOMMENDATION))
            binding.seeAll.setVisibility(View.GONE);
    }

    @Override
    public void setListener(@Nullable HomeCategoryView listener) {
        super.setListener(listener);
        this.listener4 = listener;
    }

}
