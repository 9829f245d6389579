/*
 * Each section becomes one row from the view_contents layout, holding a fresh ChannelAdapter over
 * that section's channels. The click listener is read only when a row is bound, so changing it has
 * to rebind the rows already on screen.
 */
package app.ott.core.selector.view.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;

import java.util.List;

import app.catchup.ChannelAdapter;
import app.home.contract2.ContentClickListener;
import app.ui.binding.ContentSectionBinding;

/**
 * Shows channel sections one below the other: the section title, then its channels as a grid.
 * A tap on a channel goes to the content click listener.
 */
public class ChannelSectionAdapter extends RecyclerView.Adapter<ChannelSectionAdapter.SectionViewHolder> {

    private static final int SPAN_COUNT = 3;

    public final Context context;

    public final List<ChannelSection> sections;

    public ContentClickListener contentClickListener;

    /**
     * The list is kept, not copied, so the owner adds sections to it and calls
     * notifyDataSetChanged.
     */
    public ChannelSectionAdapter(Context context, List<ChannelSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    public void setContentClickListener(ContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
        // Rebinds every row so inner adapters already shown get the new listener; without it they
        // would keep the old or null one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_contents, parent, false);
        return new SectionViewHolder(ContentSectionBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.bind(sections.get(position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public final ContentSectionBinding binding;

        public SectionViewHolder(ContentSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, not per bind; with three columns, seven channels fill rows of
            // 3, 3 and 1.
            binding.contents.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
            // The inner grid scrolls with the outer list instead of on its own.
            binding.contents.setNestedScrollingEnabled(false);
            // The see-all link stays hidden because each grid already holds the section's whole
            // channel list.
            binding.seeAll.setVisibility(View.GONE);
        }

        public void bind(ChannelSection section) {
            binding.title.setText(section.getTitle());
            // A new adapter on each bind, so a recycled holder never keeps the previous section's
            // channels.
            ChannelAdapter channelAdapter = new ChannelAdapter(section.getChannels());
            channelAdapter.setClickListener(contentClickListener);
            binding.contents.setAdapter(channelAdapter);
        }
    }
}
