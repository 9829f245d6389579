/*
 * Backs a RecyclerView list of offline downloads. Each row shows a stored OfflineContent together
 * with the player's live Download for its url. Row clicks either open a pause/resume/cancel popup
 * or pass actions to an OnDownloadActionListener. Binding runs from onBindViewHolder to
 * DownloadViewHolder.bind, then updateView, then bindCheckBox. Selection is kept in two places
 * that the selection methods update together: each item's isSelected flag and the selectedContents
 * list. The adapter-wide binding and isInProgress fields are overwritten by whichever row was
 * inflated or bound last, so neither belongs to a particular row.
 */
package app.offline.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.DownloadOption;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.abtesting.CommonUtils;
import app.abtesting.DateFormatUtils;
import offline.database.OfflineDatabaseManager;
import app.offline.entity.OfflineContent;
import app.ui.binding.RowOfflineContentBinding;
import app.ui.theme3.ProgressThemer;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * Row binding from the most recent onCreateViewHolder call; setProgress writes through it, so
     * it only reaches that row.
     */
    public RowOfflineContentBinding binding;

    /**
     * Used without null checks by selection, popup and click handling, so setListener must be
     * called before the list can be interacted with.
     */
    public OnDownloadActionListener listener = null;

    public OnItemLongClickListener longClickListener = null;

    /**
     * Items currently selected, kept alongside each item's isSelected flag; getSelectedContents
     * hands out this same list object.
     */
    public final ArrayList<OfflineContent> selectedContents = new ArrayList<>();

    /**
     * When true, rows show the checkbox instead of the delete icon and hide the progress and pause
     * controls; setSelectionMode redraws every row after changing it.
     */
    public boolean isSelectionMode;

    public final Context context;

    public final List<OfflineContent> contents;

    /**
     * Set by updateView (true for queued, downloading or paused, false for completed) and read by
     * bindCheckBox to decide on the delete icon; it holds the value from the last row passed to
     * updateView.
     */
    public boolean isInProgress = false;

    /**
     * The caller's list is stored by reference, so removeItem and the selection methods change
     * that same list.
     */
    public DownloadAdapter(Context context, List<OfflineContent> itemList) {
        this.context = context;
        this.contents = itemList;
        OfflineDatabaseManager.getInstance().getDatabase().getOfflineDao();
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new row replaces the adapter-wide binding, and ProgressThemer is applied once per
        // inflated row rather than on every bind.
        binding = RowOfflineContentBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        new ProgressThemer(binding).apply();
        return new DownloadViewHolder(binding);
    }

    /**
     * Drops the item from the selection before removing it, so the selection does not keep the
     * removed row. An out-of-range position throws at the first get, which is only printed, so
     * nothing is changed.
     */
    public void removeItem(int position) {
        try {
            if (contents != null) {
                selectedContents.remove(contents.get(position));
                contents.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the item, records it and tells the listener that a selection exists; when the
     * selection count reaches the item count, for example 5 of 5, onSelectionDone fires as well.
     */
    public final void selectContent(OfflineContent item, int pos) {
        item.setSelected(true);
        selectedContents.add(item);
        listener.onSelectionChanged(true);
        notifyItemChanged(pos);
        if (selectedContents.size() == getItemCount()) {
            listener.onSelectionDone();
        }
    }

    /**
     * Rebuilds the selection from the full list so no item is counted twice, then flags every
     * item; setting the same object back at each index leaves the list's contents as they were.
     */
    public void selectAll() {
        selectedContents.clear();
        selectedContents.addAll(contents);

        for (int i = 0; i < contents.size(); i++) {
            OfflineContent item = contents.get(i);
            item.setSelected(true);
            contents.set(i, item);
        }
        listener.onSelectionChanged(true);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedContents.size();
    }

    /**
     * Hook run before every bind; it currently does nothing.
     */
    public final void prepareHolder(DownloadViewHolder holder) {

    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void setListener(OnDownloadActionListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Menu items depend on the player's current state for the item's url: downloading or queued
     * shows Pause, and paused shows Resume. For a completed item or one with no download, the menu
     * keeps the visibility from the inflated resource.
     */
    public void showPopup(View v, OfflineContent content, int pos) {
        String message = "showPopup() called with: v = [" + v + "], content = [" + content + "], pos = [" + pos + "]";
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(item -> onPopupMenuItemClick(content, pos, item));
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_downloading_list, popup.getMenu());
        String url = content.getUrl();
        DownloadState state = DownloadUtils.getDownloadState(getPlayerHelper().getDownloaded(url));
        String stateMessage = "showPopup: state: " + state;

        if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED) {
            popup.getMenu().findItem(R.id.mPause).setVisible(true);
            popup.getMenu().findItem(R.id.mResume).setVisible(false);
        } else if (state == DownloadState.PAUSED) {
            popup.getMenu().findItem(R.id.mPause).setVisible(false);
            popup.getMenu().findItem(R.id.mResume).setVisible(true);
        }
        popup.show();
    }

    /**
     * Sends the chosen menu item to the matching listener callback; any other id returns false,
     * leaving the click unhandled.
     */
    private boolean onPopupMenuItemClick(OfflineContent content, int pos, MenuItem item) {
        int id = item.getItemId();
        int pause = R.id.mPause;
        if (id == pause) {
            listener.onClickPause(content, pos);
            return true;
        }
        int resume = R.id.mResume;
        if (id == resume) {
            listener.onClickResume(content, pos);
            return true;
        }
        int cancel = R.id.mCancel;
        if (id == cancel) {
            listener.onCancel(content, pos);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        prepareHolder(holder);
        holder.bind(contents.get(position), position);
    }

    /**
     * Clears the selection and every item's flag, reports that nothing is selected, then redraws
     * all rows.
     */
    public void deselectAll() {
        selectedContents.clear();
        for (int i = 0; i < contents.size(); i++) {
            OfflineContent item = contents.get(i);
            item.setSelected(false);
            contents.set(i, item);
        }
        listener.onSelectionChanged(false);
        notifyDataSetChanged();
    }

    public final void bindCheckBox(RowOfflineContentBinding binding, OfflineContent item, final int pos) {
        // The old listener is detached before setChecked. Otherwise, restoring the checked state
        // of a recycled row would fire it and select or deselect the item that row showed before.
        binding.selectCheckBox.setOnCheckedChangeListener(null);
        binding.selectCheckBox.setChecked(item.isSelected());
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(item, pos, buttonView, isChecked));
        // Outside selection mode the delete icon is shown only when isInProgress is false and is
        // never hidden here; updateView hides it for rows in progress.
        if (isSelectionMode) {
            binding.deleteIcon.setVisibility(View.GONE);
            binding.selectCheckBox.setVisibility(View.VISIBLE);
        } else {
            if (!isInProgress) {
                binding.deleteIcon.setVisibility(View.VISIBLE);
            }
            binding.selectCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * A user toggle goes through selectContent or deselectItem, so the item flag, selectedContents
     * and the listener all stay in step.
     */
    private void onCheckedChanged(OfflineContent item, int pos, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectContent(item, pos);
        } else {
            deselectItem(item, pos);
        }
    }

    /**
     * deselectAll already clears the list, tells the listener false and redraws, so this ends with
     * two full redraws.
     */
    public void clearSelection() {
        selectedContents.clear();
        deselectAll();
        notifyDataSetChanged();
    }

    /**
     * A null item is tolerated for the flag. The listener hears whether anything is still selected
     * (false after the last one is removed) and always gets onDeleteVisibilityChanged(true).
     */
    public final void deselectItem(OfflineContent item, int pos) {
        if (item != null) {
            item.setSelected(false);
        }
        if (!selectedContents.isEmpty()) {
            selectedContents.remove(item);
        }
        listener.onSelectionChanged(selectedContents.size() >= 1);
        listener.onDeleteVisibilityChanged(true);
        notifyItemChanged(pos);
    }

    /**
     * Targets the adapter-wide binding, which is the last row inflated, not a row chosen by
     * position.
     */
    public final void setProgress(int percent) {
        binding.progressBar.setProgress(percent);
    }

    /**
     * Only QUEUED, DOWNLOADING, COMPLETED and PAUSED change the row; any other state leaves it as
     * it was.
     */
    public final void updateView(RowOfflineContentBinding binding, DownloadState state, Download download) {
        String message = "updateView() called with: state = [" + state + "], download = [" + download + "]";
        switch (state) {
            case QUEUED:
            case DOWNLOADING:
                isInProgress = true;
                if (isSelectionMode) {
                    binding.progressContainer.setVisibility(View.GONE);
                    binding.pauseIcon.setVisibility(View.GONE);
                } else {
                    binding.progressContainer.setVisibility(View.VISIBLE);
                    binding.pauseIcon.setVisibility(View.VISIBLE);
                    binding.pauseIcon.setImageDrawable(context.getDrawable(com.mirevio.bongoplayerlib.R.drawable.ic_pause_black_24dp));
                }
                binding.deleteIcon.setVisibility(View.GONE);
                // The float percent is cast to int, so 42.9 shows as 42.
                binding.progressBar.setProgress((int) download.getPercentDownloaded());
                break;
            case COMPLETED:
                isInProgress = false;
                binding.progressContainer.setVisibility(View.GONE);
                binding.deleteIcon.setVisibility(View.VISIBLE);
                break;
            case PAUSED:
                isInProgress = true;
                if (isSelectionMode) {
                    binding.progressContainer.setVisibility(View.GONE);
                    binding.pauseIcon.setVisibility(View.GONE);
                } else {
                    binding.progressContainer.setVisibility(View.VISIBLE);
                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout; the play
                    // drawable is set even though it is not shown.
                    binding.pauseIcon.setVisibility(View.INVISIBLE);
                    binding.pauseIcon.setImageDrawable(context.getDrawable(com.mirevio.bongoplayerlib.R.drawable.ic_play_arrow_black_24dp));
                }
                binding.deleteIcon.setVisibility(View.GONE);
                binding.progressBar.setProgress((int) download.getPercentDownloaded());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Uses only the item's duration and ignores the download; a null duration gives N/A.
     */
    public final String getDurationTextOf(OfflineContent item, Download download) {
        String duration = item.getDuration();
        if (duration != null) {
            return duration;
        }
        return "N/A";
    }

    /**
     * Size in whole mebibytes by integer division: 157286400 bytes gives 150 mb, and anything
     * under 1048576 bytes gives 0 mb. A null download gives N/A.
     */
    public final String getSizeText(OfflineContent item, Download download) {
        String titleMessage = "getContentSize: getTitle: " + item.getTitle();
        if (download == null) {
            return "N/A";
        }
        long bytes = download.contentLength;
        String bytesMessage = "getContentSize: bytes: " + bytes;
        int mb = (int) (bytes / (1024 * 1024));
        String mbMessage = "getContentSize: mb: " + mb;
        return mb + " mb";
    }

    /**
     * Remaining time runs from now to the download option's expiry timestamp; with no option the
     * text is N/A.
     */
    public final String getExpiryTextOf(Content content, Download download) {
        DownloadOption downloadOption = content.getDownloadOption();
        if (downloadOption == null) {
            return "N/A";
        }
        return "Expires in " + DateFormatUtils.formatRemainingTime(DateFormatUtils.getRemainingTime(downloadOption.getExpiryTimestamp(), DateFormatUtils.getCurrentTime()));
    }

    public OfflineContent getContent(int pos) {
        return contents.get(pos);
    }

    /**
     * Player helper from the application singleton, fetched again on every call.
     */
    public final PlayerHelper getPlayerHelper() {
        return MainApplication.getInstance()
                .getPlayerHelper();
    }

    public ArrayList<OfflineContent> getSelectedContents() {
        return selectedContents;
    }

    /**
     * Callbacks the adapter raises for row actions and selection changes; positions are adapter
     * positions at the moment of the event.
     */
    public interface OnDownloadActionListener {
        void onCancel(OfflineContent item, int position);

        void onSelectionChanged(boolean visibility);

        void onClickPause(OfflineContent item, int position);

        void onClickResume(OfflineContent item, int position);

        void onDeleteVisibilityChanged(boolean visibility);

        void onSelectionDone();

        void onRetry(OfflineContent item, int position);
    }

    /**
     * Receives long presses on a row's card; it is called without a null check, so it must be set
     * first.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(OfflineContent item, int pos);
    }

    /**
     * Row holder that is the click handler for the card, delete icon, pause icon and progress
     * container, and the long-click handler for the card.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RowOfflineContentBinding binding;

        public DownloadViewHolder(@NonNull RowOfflineContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            MaterialCheckBox cbSelection = itemView.findViewById(R.id.cbSelected);
            binding.cardView.setOnClickListener(this);
            binding.deleteIcon.setOnClickListener(this);
            binding.pauseIcon.setOnClickListener(this);
            binding.progressContainer.setOnClickListener(this);
            binding.cardView.setOnLongClickListener(view -> onLongClick(view));
        }

        /**
         * Returns true even when the row has no position, so the press is consumed without
         * reaching the listener.
         */
        private boolean onLongClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            longClickListener.onItemLongClick(getContent(getAdapterPosition()), getAdapterPosition());
            return true;
        }

        /**
         * The title is set first. When there is no url, or the player has no download for it,
         * only the size, progress and checkbox are reset as well.
         */
        public void bind(OfflineContent item, int pos) {
            Content content = item.getContent();
            String titleMessage = "bind: title: " + content.getTitle();
            String url = item.getUrl();
            String urlMessage = "bind: url: " + url;
            binding.titleText.setText(item.getTitle());
            // The player is asked for a download only when the item has a url.
            Download download = null;
            if (url != null) {
                PlayerHelper playerHelper = getPlayerHelper();
                download = playerHelper.getDownloaded(url);
            }
            if (download == null) {
                binding.sizeText.setText(getSizeText(item, null));
                binding.progressBar.setProgress(0);
                bindCheckBox(binding, item, pos);
                return;
            }
            String percentMessage = "bind: download.getPercentDownloaded: " + download.getPercentDownloaded();
            String storedPercentMessage = "bind: oContent.getDownloadedPercentage(): " + item.getDownloadedPercentage();
            binding.sizeText.setText(getSizeText(item, download));
            binding.expireText.setText(getExpiryTextOf(content, download));
            binding.durationText.setText(getDurationTextOf(item, download));
            // The poster is loaded with Glide into the logo icon from the url
            // CommonUtils.buildPosterUrl builds.
            if (content != null) {
                Glide.with(context)
                        .load(CommonUtils.buildPosterUrl(content.getBongoId())).into(binding.logoIcon);
            }

            // The truncated live percent is copied onto the in-memory item; nothing here writes it
            // to the database.
            item.setDownloadedPercentage((int) download.getPercentDownloaded());
            DownloadState state = DownloadUtils.getDownloadState(download);
            // updateView runs before bindCheckBox so that isInProgress already reflects this row
            // when the delete icon is decided.
            updateView(binding, state, download);
            bindCheckBox(binding, item, pos);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a row that has no adapter position, such as one being removed, are
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                // In normal mode this asks the listener to retry; in selection mode it toggles the
                // item's selection.
                case R.id.cardViewNegativeButton:
                    if (!isSelectionMode) {
                        listener.onRetry(getContent(getAdapterPosition()), getAdapterPosition());
                    } else {
                        OfflineContent item = getContent(getAdapterPosition());
                        if (!item.isSelected()) {
                            selectContent(item, getAdapterPosition());
                        } else {
                            deselectItem(item, getAdapterPosition());
                        }
                    }
                    break;
                // Both ids open the pause/resume/cancel popup anchored to the clicked view.
                case R.id.rlProgressBar:
                case R.id.ivPause:
                    showPopup(v, getContent(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ivDelete:
                    listener.onCancel(getContent(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }
}
