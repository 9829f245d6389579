/*
 * Shows search results as RecyclerView rows: updateResults replaces the adapter's own list and the
 * current query, then every row is rebound. Each row is inflated through a binding and themed once
 * when created, and binding sets the title with its leading query-length characters in bold white.
 * A tap passes the row's displayed text, not the Result, to the click listener registered on the
 * adapter.
 */
package app.search.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.veltevia.ottandroidbuildvariant.search.model.Result;
import com.veltevia.waztv.R;

import app.home.contract2.ViewMarker;
import app.ui.binding.SearchItemBinding;
import app.ui.theme3.TextThemer;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    /**
     * Adapter-owned list; entries from the caller's list are copied in, so later changes to that
     * list are not seen.
     */
    private List<Result> results = new ArrayList<>();
    private SearchResultAdapter.OnItemClickListener listener;
    /**
     * Query that sizes the highlight; it must be non-null when rows bind because its length is
     * read there.
     */
    private String query = "";

    public SearchResultAdapter() {
    }

    /**
     * searchResults must be non-null since it is passed to addAll; notifyDataSetChanged redraws
     * all rows so the new query's highlight reaches every title.
     */
    public void updateResults(List<Result> searchResults, String query) {
        results.clear();
        results.addAll(searchResults);
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Result result = results.get(position);
        holder.bind(result);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchItemBinding binding = SearchItemBinding.inflateWithParent(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        // Theming runs once per created row, not on each rebind.
        TextThemer themer = new TextThemer(binding);
        themer.apply();
        return new ResultViewHolder(binding);
    }

    public void setDataSource(ViewMarker res) {

    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    /**
     * Inner class so the click handler can read the adapter's current listener field.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        private SearchItemBinding binding;

        public ResultViewHolder(SearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ButterKnife.bind(this, itemView);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence text = binding.searchText.getText();
                    // The listener is read at click time, so it may be registered after rows
                    // exist; with none set a tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(text.toString());
                    }
                }
            });
        }

        public void bind(Result result) {
            String resultStr = result.getTitle();
            Spannable spannable = new SpannableString(resultStr != null ? resultStr : "");

            // highlight the part of the title covered by the current query
            if (resultStr != null && resultStr.length() > 0) {
                // A single empty state set matches every view state, so the title stays white
                // whether pressed, focused or neither.
                int[][] states = new int[][]{
                        new int[]{}
                };
                int[] color = new int[]{
                        Color.WHITE
                };
                ColorStateList colorStateList = new ColorStateList(states, color);
                TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(null,
                        Typeface.BOLD,
                        Color.WHITE, colorStateList, null);
                // The bold white span covers the first query.length() characters, or the whole
                // title if it is shorter; for example, query "ab" styles characters 0 and 1.
                spannable.setSpan(appearanceSpan, 0, Math.min(query.length(), resultStr.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.searchText.setText(spannable);
            // Every row shows this same image, whatever the result.
            binding.historyView.setImageResource(R.drawable.ic_error_img);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String object);
    }
}
