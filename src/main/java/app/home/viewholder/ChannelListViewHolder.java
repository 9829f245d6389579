/*
 * Binds a horizontal row of channels under a titled header. The constructor builds one
 * ChannelAdapter that lives as long as the holder, and each setCategory call replaces its channel
 * list instead of creating a new adapter. setListener hands the content click listener down to
 * that adapter, and the see-all button reports the row's adapter position through the
 * ErrorCodeListener.
 */
package app.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;

import app.abtesting.CommonUtils;
import app.home.contract2.HomeCategoryView;
import app.navigation2.ChannelAdapter;
import app.ui.binding.ContentSectionBinding;
import app.ui.theme3.TextPairThemer;

import java.util.ArrayList;
import java.util.List;

public class ChannelListViewHolder extends CategoryViewHolder {

    public ContentSectionBinding binding;
    public final ChannelAdapter adapter;

    public ChannelListViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ContentSectionBinding.bind(itemView);
        new TextPairThemer(binding).apply();
        adapter = new ChannelAdapter(new ArrayList<>());
        binding.contents.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.contents.setAdapter(adapter);
        // On emulators and compact devices the divider below the row is made INVISIBLE, so it
        // keeps its space in the layout; the binding field can be null, hence the check.
        if (CommonUtils.isEmulator() || CommonUtils.isCompactDevice()) {
            View viewBelow = binding.viewBelow;
            if (viewBelow != null) viewBelow.setVisibility(View.INVISIBLE);
        }
    }

    private void onMoreClick(View v) {
        notifyMoreClicked(v);
    }

    @Override
    public void setCategory(CommonCategorySelector category) {
        List<ChannelsItem> channels = category.getChannelList();
        // A missing or empty list hides the header, and the adapter drops the channels from any
        // earlier bind.
        if (channels == null || channels.isEmpty()) {
            adapter.replaceChannels(new ArrayList<>());
            binding.title.setVisibility(View.GONE);
            binding.seeAll.setVisibility(View.GONE);
            return;
        }
        binding.title.setText(category.getCategoryName());
        // Together with the check below, see-all ends up VISIBLE for five or more channels and
        // INVISIBLE otherwise, on tablets and phones alike; for example 3 channels give INVISIBLE
        // and 5 give VISIBLE.
        binding.seeAll.setVisibility(CommonUtils.isTabletDevice() ? (channels.size() >= 5 ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE);
        adapter.replaceChannels(channels);

        if (channels.size() >= 5) binding.seeAll.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
        binding.seeAll.setOnClickListener(this::onMoreClick);

    }

    @Override
    public void setListener(@Nullable HomeCategoryView listener) {
        super.setListener(listener);
        // A null listener leaves the adapter's previous click listener in place.
        if (listener != null) adapter.setListener(listener.getContentClickListener());
    }


    public void notifyMoreClicked(View v) {
        if (getClickListener() != null)
            getClickListener().onErrorCode(getAdapterPosition());
    }
}
