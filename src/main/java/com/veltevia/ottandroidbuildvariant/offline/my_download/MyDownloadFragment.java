/*
 * Shows the signed-in user's offline downloads and lets them open, pause, resume and delete them.
 * The presenter loads rows from storage and hands them back through showContents; they are copied
 * into the one items list the adapter holds, so each change is followed by an adapter notify. A
 * local broadcast receiver gets progress from the player library, thins out downloading updates,
 * and refreshes the list. A long-lived action mode drives multi-select deletion, sharing the
 * actionMode, selectAll and selectAllCheckBox fields with the adapter callbacks and the confirm
 * dialog. When not logged in, only the empty state and a login button are shown, and no adapter is
 * created.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.ottandroidbuildvariant.utils.ToastUtils;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.google.android.exoplayer2.offline.Download;

import app.abtesting.CommonUtils;
import app.analytics.content.AnalyticsTracker;
import app.dialogs.MessageDialog;
import app.offline.download.DownloadAdapter;
import app.offline.download.OfflineDownloadPresenter;
import app.offline.download.OfflineDownloadPresenterImpl;
import app.offline.download.OfflineDownloadView;
import app.offline.entity.OfflineContent;
import app.session.AppState;
import app.subscription.ui2.SubscriptionPromptSource;
import app.ui.binding.MyDownloadBinding;
import app.ui.theme3.RelativeThemeApplier;
import h.d.b.n.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the adapter's click and selection listener, so the
 * adapter and presenter both call back into it.
 */
public class MyDownloadFragment
        extends BaseFragment
        implements OfflineDownloadView,
        DownloadAdapter.OnDownloadActionListener,
        DownloadAdapter.OnItemLongClickListener {

    /**
     * Created in onActivityCreated before any other step uses it; null until then.
     */
    public OfflineDownloadPresenter presenter = null;
    /**
     * Same list instance passed to the adapter in initAdapter, so it is only changed in place
     * (clear, addAll, remove) and then notified, never reassigned.
     */
    public List<OfflineContent> items = new ArrayList<>();
    public DownloadAdapter adapter;
    public MyDownloadBinding binding;
    /**
     * Counts progress callbacks since the last one passed to updateProgress; read by
     * isProgressReportable to thin out downloading updates.
     */
    public int updateCount = 0;
    // Long Press item selector
    public ActionModeCallback actionModeCallback;
    /**
     * Non-null only while multi-select is on: set in onCreateActionMode, cleared in
     * onDestroyActionMode. onSelectionChanged and the delete dialog call it directly, so they rely
     * on the mode being active.
     */
    public ActionMode actionMode;
    /**
     * Last flag from onDeleteVisibilityChanged; the select-all checkbox listener reads it to
     * decide whether unchecking should clear the selection.
     */
    public boolean selectAll = false;
    /**
     * Bound from the action mode menu in bindSelectAllCheckBox; null until multi-select has been
     * entered once.
     */
    public CheckBox selectAllCheckBox;

    private void onMultiSelectClick(View view) {
        enterMultiSelect();
    }

    private void onLoginClick(View view) {
        navigateToLogin();
    }

    private void onDeleteSelectedClick(View view) {
        confirmDeleteSelected();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // root itself.
        binding = MyDownloadBinding.inflate(inflater, container, false);
        new RelativeThemeApplier(binding).apply();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before setupRecyclerView, which calls removeExpiredContent and loadContents on
        // the presenter.
        initPresenter();
        setupRecyclerView();
        // The receiver registered here is unregistered in onDestroyView.
        registerProgressReceiver();
        // Runs whether or not the user is logged in, since it only reads preferences and the
        // player helper.
        resumeDownloadIfNeeded();

        binding.editIcon.setOnClickListener(v -> onMultiSelectClick(v));
        binding.loginButton.setOnClickListener(v -> onLoginClick(v));
        binding.deleteVideosCard.setOnClickListener(v -> onDeleteSelectedClick(v));
    }

    public final void initPresenter() {
        presenter = new OfflineDownloadPresenterImpl(this, getPrefsModel());
    }

    public final void setupRecyclerView() {
        // Logged out: the empty state and login button are shown and the method returns, so
        // adapter and actionModeCallback stay null.
        if (!CommonUtils.isLoggedIn(requireContext())) {
            updateVisibility(false);
            return;
        }

        actionModeCallback = new ActionModeCallback();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        initAdapter();

        // Expired rows are removed before the load, so the first showContents call does not
        // include them.
        presenter.removeExpiredContent();
        presenter.loadContents();

        binding.myDownloadTitle.setVisibility(CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice() ? View.VISIBLE : View.GONE);
    }

    public final void registerProgressReceiver() {
        IntentFilter offlineProgress = new IntentFilter();
        // Only broadcasts with this action reach progressReceiver.
        offlineProgress.addAction("bplayer_offline_download_progress");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(progressReceiver, offlineProgress);
    }

    /**
     * Receives progress from the player library's offline downloader; both the removal refresh and
     * the throttled progress refresh end in an adapter notify.
     */
    public BplayerOfflineBroadcastReceiver progressReceiver = new BplayerOfflineBroadcastReceiver() {
        @Override
        public void downloadProgress(int state, String url, float progressPercent, long size) {
            super.downloadProgress(state, url, progressPercent, size);

            String percentMessage = "downloadProgress: progressPercent: " + progressPercent;

            // The cast truncates, so 99.7 percent becomes 99 and only a real 100.0 counts as
            // finished in isProgressReportable.
            int progress = (int) progressPercent;

            String progressMessage = "downloadProgress: progress: " + progress;

            // Removing a download reloads the whole list, so the removed row leaves the screen.
            if (state == Download.STATE_REMOVING) {
                onDownloadComplete();
            }

            if (isProgressReportable(state, progress)) {
                updateProgress(state, progress, url);
                // The counter is reset after a report and then incremented below, so it is back at
                // 1 before the next callback.
                updateCount = 0;
            }

            updateCount++;
        }
    };

    /**
     * Only STATE_DOWNLOADING is thinned; every other state is reported. Trace from updateCount 0:
     * downloading callbacks see 0, 1, 2, 3 and are skipped; the fifth sees 4 and is reported;
     * after that every fourth is reported, and 100 always is.
     */
    public final boolean isProgressReportable(int state, int progress) {
        boolean isProgressReportable = true;

        if (state == Download.STATE_DOWNLOADING) {
            if (progress == 100) {
                isProgressReportable = true;
            } else {
                isProgressReportable = (updateCount > 3);
            }
        }

        return isProgressReportable;
    }

    public final void resumeDownloadIfNeeded() {
        // The last downloading URL is read from preferences; nothing happens if none is stored or
        // the player knows no download for it.
        String downloadKey = getPrefsModel().getLastDownloadingUrl();

        if (downloadKey == null) return;

        Download download = getPlayerHelper().getDownloaded(downloadKey);

        if (download == null) return;

        String stateMessage = "resumeDownload: download.state: " + download.state;

        // Any stored download not yet in STATE_COMPLETED is paused and at once resumed, so it is
        // set running again when the screen opens.
        if (download.state != Download.STATE_COMPLETED) {
            getPlayerHelper().pauseDownload(downloadKey);
            getPlayerHelper().resumeDownload(downloadKey);
        }
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    /*
     * Destory view
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(progressReceiver);

        // Release binding when the view is destroyed
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The mInsert, mDelete and mUpdate items pass presenter.createDummyContent() to the
        // matching presenter call; mReadAll reloads the list; home closes the host activity. The
        // super call runs in every case.
        switch (item.getItemId()) {
            case R.id.mInsert:
                presenter.insertContent(presenter.createDummyContent());
                break;

            case R.id.mDelete:
                presenter.deleteContent(presenter.createDummyContent());
                break;

            case R.id.mUpdate:
                presenter.updateContent(presenter.createDummyContent());
                break;

            case R.id.mReadAll:
                presenter.loadContents();
                break;

            case android.R.id.home:
                getActivity().finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads through the presenter; the result arrives later in showContents.
     */
    public void reloadContent() {
        presenter.loadContents();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String logMessage = "onViewCreated() called with: view = [" + view + "], savedInstanceState = [" + savedInstanceState + "]";
    }
    @Override
    public void onResume() {
        super.onResume();
        // Show Alert
        trackPageView("page_my_downloads", null);

        // Needs a live binding; the edit icon is shown only when rows are loaded.
        binding.editIcon.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void enterMultiSelect() {
        // Needs the adapter, which exists only when the user was logged in during
        // setupRecyclerView.
        adapter.setSelectionMode(true);
        binding.deleteVideosCard.setVisibility(View.VISIBLE);

        // In LandingActivity the delete card gets a bottom margin equal to the theme's
        // actionBarSize, set only while the margin is still 0; in any other host a non-zero margin
        // is reset to 0.
        if (getActivity() instanceof LandingActivity) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.deleteVideosCard
                    .getLayoutParams();
            if (lp.bottomMargin == 0) {
                // Resolve the theme's action bar height in pixels
                TypedValue typedValue = new TypedValue();
                // If actionBarSize cannot be resolved the margin is 0, so the card stays at the
                // bottom edge.
                int actionBarHeight = getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                        ? TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics())
                        : 0;
                lp.setMargins(0, 0, 0, actionBarHeight);
                binding.deleteVideosCard.setLayoutParams(lp);
            }
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.deleteVideosCard
                    .getLayoutParams();
            if (lp.bottomMargin > 0) {
                lp.setMargins(0, 0, 0, 0);
                binding.deleteVideosCard.setLayoutParams(lp);
            }
        }

        // A second tap while multi-select is already active keeps the current mode and selection.
        if (actionMode != null) {
            return;
        }

        // The callback stores the new mode into actionMode as soon as it is created, before this
        // assignment runs.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
    }

    /**
     * The last page is recorded before the login screen is opened.
     */
    public final void navigateToLogin() {
        AppState.getLastContentClick().setLastPage("my_download");
        // Passes the enum constant's name as the source of the login prompt to the inherited
        // navigateToLogin.
        navigateToLogin(SubscriptionPromptSource.my_download.name());
    }

    /*
     * Delete/Remove content callback
     * @param OfflineContent oContent
     * @param int pos
     * */
    public void deleteContent(OfflineContent oContent, int pos) {
        String logMessage = "onDeleteContent() called with: oContent = [" + oContent + "], pos = [" + pos + "]";

        // Remove from database
        presenter.deleteContent(oContent);

        // Remove from array list
        adapter.removeItem(pos);

        // Show the empty state once no item is left
        if (items.isEmpty()) {
            updateVisibility(false);
        }
    }

    /**
     * Called by Downloader
     */
    public void onDownloadComplete() {
        // Triggered from the progress receiver; adapter is null-checked because it is never
        // created when logged out.
        reloadContent();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * Show offline content list
     * @param List<OfflineContent> offlineContentList
     * */
    @Override
    public void showContents(List<OfflineContent> offlineContentList) {
        // An empty or null result shows the empty state and leaves items as it was; a non-empty
        // one replaces the contents in place and shows the list.
        if (offlineContentList == null || offlineContentList.size() <= 0) {
            updateVisibility(false);
        } else {
            updateVisibility(true);

            items.clear();
            items.addAll(offlineContentList);
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * Item click: opens the content once its download has completed
     * @param OfflineContent oContent
     * @param int pos
     * */
    @Override
    public void onRetry(OfflineContent oContent, int pos) {
        // Item tap. The row opens only when the player library has a download for its URL in
        // STATE_COMPLETED; a missing content object returns silently; a null URL or an unfinished
        // download shows the not-completed message.
        Content content = oContent.getContent();

        if (content == null) {
            return;
        }

        String getTitle = "onClickItem: getTitle: " + content.getTitle();

        String getDefaultTitle = "onClickItem: getDefaultTitle: " + content.getDefaultTitle();

        String url = oContent.getUrl();
        String urlMessage = "onClickItem: url: " + url;

        Download download = null;
        if (url != null) {
            download = getPlayerHelper().getDownloaded(url);
        }

        if (download != null && download.state == Download.STATE_COMPLETED) {
            // The presenter's addContent is followed by the view callback showContentAdded, below,
            // which opens the player.
            presenter.addContent(oContent);
        } else {
            showInfoMessage(getString(R.string.download_is_not_completed_yet));
        }
    }

    @Override
    public void onCancel(OfflineContent oContent, int pos) {
        String getId = "onClickDelete: oContent.getId: " + oContent.getContentId();

        String getTitle = "onClickDelete: oContent.getTitle: " + oContent.getTitle();

        Content content = oContent.getContent();
        if (content != null) {
            String content1 = "onClickDelete: getTitle: " + content.getTitle();

            String content2 = "onClickDelete: getDefaultTitle: " + content.getDefaultTitle();

            String videoUrl = "onClickDelete: url: " + content.getVideoUrl();
        }

        // The row is deleted only after the user confirms in confirmDeleteItem.
        confirmDeleteItem(oContent, pos);
    }

    @Override
    public void onClickPause(OfflineContent oContent, int pos) {
        String logMessage = "onClickPause() called with: oContent = [" + oContent + "], pos = [" + pos + "]";

        // The paused flag is stored before the player download is paused, so a reloaded list shows
        // the row as paused. onClickResume follows the same order with the flag cleared.
        oContent.setDownloadPause(true);
        presenter.updateContent(oContent);
        getPlayerHelper().pauseDownload(oContent.getUrl());
    }

    @Override
    public void onClickResume(OfflineContent oContent, int pos) {
        String logMessage = "onClickResume() called with: oContent = [" + oContent + "], pos = [" + pos + "]";

        oContent.setDownloadPause(false);
        presenter.updateContent(oContent);
        getPlayerHelper().resumeDownload(oContent.getUrl());
    }

    /*
     * On play content callback
     * @param OfflineContent oContent
     * */
    @Override
    public void showContentAdded(OfflineContent oContent) {
        String url = oContent.getUrl();
        String urlMessage = "onPlayContent: url: " + url;
        // Opens the offline player with the row's content id, title and download URL.
        openOfflinePlayer(oContent.getContentId(), oContent.getTitle(), url);
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        // Needs actionMode non-null, so it holds only while multi-select is on. With 0 selected
        // the title is the select-items prompt; with 3 selected and language en the title is
        // localizeDigits("en", "3") followed by the item-count placeholder, and the delete text
        // uses the plural string because 3 > 1.
        binding.deleteVideosLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (adapter.getSelectedContents().size() == 0) {
            actionMode.setTitle(getString(R.string.title_select_items));
        } else {
            int selected = adapter.getSelectedContents().size();
            String itemString = getString(R.string.delete_item);
            String itemsString = getString(R.string.delete_items);
            binding.deleteVideosText.setText(selected > 1 ? itemsString : itemString);
            actionMode.setTitle(CommonUtils.localizeDigits(getPrefsModel().getSelectedLang(),selected + "") + getString(R.string.placeholder_item_count));
        }
    }

    @Override
    public void onSelectionDone() {
        // Checking the box fires its listener, which already calls selectAll when the state
        // changes; the direct call below also covers a box that was already checked or not yet
        // bound.
        if (selectAllCheckBox != null) {
            selectAllCheckBox.setChecked(true);
        }
        adapter.selectAll();
    }

    @Override
    public void onDeleteVisibilityChanged(boolean isSelected) {
        // Stores the flag first, so the listener fired by unchecking the box reads the new value.
        // With the flag true and only some rows selected, that listener returns early and the
        // partial selection stays.
        selectAll = isSelected;
        if (selectAllCheckBox != null) {
            selectAllCheckBox.setChecked(false);
        }
    }

    public final void initAdapter() {
        // The adapter gets the items list itself, not a copy made here.
        adapter = new DownloadAdapter(getActivity(), items);
        adapter.setListener(this);
        adapter.setLongClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemLongClick(OfflineContent oContent, int pos) {
        String logMessage = "onLongClickItem() called with: oContent = [" + oContent + "], pos = [" + pos + "]";

        if (oContent == null) return;

        String url = oContent.getUrl();

        if (url == null) return;

        getPlayerHelper().getDownloaded(url);
    }

    /**
     * The title and message pick singular or plural from the adapter's current selection count,
     * which is the same list the no-argument overload passes in.
     */
    public final void confirmDeleteSelected(ArrayList<OfflineContent> selected) {
        MessageDialog.Builder dialog = new MessageDialog.Builder(getActivity().getSupportFragmentManager());
        dialog.setLayoutRes(R.layout.custom_dialog_pl_nr);
        dialog.setTitle(getString(R.string.delete_downloaded_videos, getDeleteUnitLabel()));
        dialog.setMessage(getString(R.string.delete_downloaded_videos_waring, getDeleteMessageSuffix()));
        dialog.setPositiveText(getString(R.string.delete_button_text));
        dialog.setNegativeText(getString(R.string.cancel_button_text));
        dialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                // When every loaded row is selected, e.g. 5 of 5, storage is cleared in one call
                // and the empty state shown; with 2 of 5 each row is deleted and removed from
                // items by equals, and the list stays visible.
                if (items.size() == selected.size()) {
                    presenter.deleteAllContent();
                    items.clear();
                    updateVisibility(false);
                } else {
                    for (OfflineContent oContent : selected) {
                        presenter.deleteContent(oContent);
                        items.remove(oContent);
                    }
                    updateVisibility(true);
                }
                // The toast count is localised together with the label from getItemLabel, e.g.
                // "2items" for language en.
                ToastUtils.INSTANCE.showBottomToast(getActivity(), getString(R.string.multiple_item_delete_message,
                        CommonUtils.localizeDigits(getPrefsModel().getSelectedLang(),selected.size()+ getItemLabel(selected.size() == 1))));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Finishing the mode runs onDestroyActionMode, which clears the selection and
                // hides the delete card.
                actionMode.finish();
            }
        });
        dialog.build().showDialog();
    }

    public final void confirmDeleteSelected() {
        confirmDeleteSelected(adapter.getSelectedContents());
    }

    public final void confirmDeleteItem(OfflineContent oContent, int pos) {
        MessageDialog.Builder dialog = new MessageDialog.Builder(getActivity().getSupportFragmentManager());
        dialog.setLayoutRes(R.layout.custom_dialog_pl_nr);
        dialog.setTitle(getString(R.string.delete_download));
        dialog.setMessage(getString(R.string.delete_download_msg));
        dialog.setPositiveText(getString(R.string.yes));
        dialog.setNegativeText(getString(R.string.go_back));
        dialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                // The delete is tracked with the user info and the row's title before the row is
                // removed.
                UserInfo username = CommonUtils.getUserInfo(requireContext());
                AnalyticsTracker.INSTANCE.trackDownloadDelete(username, oContent.getTitle()); // Sending video-name


                // Uses the position captured when the dialog was opened.
                deleteContent(oContent, pos);
            }
        });
        dialog.build().showDialog();
    }

    /**
     * Drives multi-select: it sets up the menu and select-all box on creation and resets the
     * adapter, delete card, status bar and actionMode on teardown.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            // The status bar takes the brand colour while selecting and is set back in
            // onDestroyActionMode.
            setStatusBar(getActivity(),true);
            binding.editIcon.setVisibility(View.GONE);
            actionMode.setTitle(getString(R.string.title_select_items));
            mode.getMenuInflater().inflate(R.menu.multiple_content_delete_menu, menu);
            // Each new multi-select session starts with nothing selected.
            adapter.deselectAll();
            bindSelectAllCheckBox(menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Runs on every prepare pass, so the deleteAll view is restyled whenever the menu is
            // refreshed.
            styleDeleteAll();
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Returns false because no menu item is handled here; selection works through the
            // checkbox inside the deleteAll action view.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Order matters: the selection is cleared before the adapter leaves selection mode,
            // and actionMode is nulled so the next enterMultiSelect starts a fresh mode.
            adapter.clearSelection();
            adapter.setSelectionMode(false);
            binding.deleteVideosCard.setVisibility(View.GONE);
            setStatusBar(getActivity(),false);
            actionMode = null;
            binding.editIcon.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * The listener is cleared before the new one is set, so only the listener below reacts to
         * the box.
         */
        public final void bindSelectAllCheckBox(Menu menu) {
            MenuItem selectAllMenu = menu.findItem(R.id.deleteAll);
            selectAllCheckBox = selectAllMenu.getActionView().findViewById(R.id.cbSelectAll);
            selectAllCheckBox.setOnCheckedChangeListener(null);
            CustomTextViewRegular tvMultiSelectStatus = selectAllMenu.getActionView().findViewById(R.id.tvMultiSelectStatus);
            selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    // Unchecking clears all rows unless selectAll is set and only some rows are
                    // selected; with 5 rows, 3 selected and selectAll true, the 3 stay selected.
                    if (selectAll && adapter.getSelectedCount() != adapter.getItemCount())
                        return;
                    adapter.deselectAll();
                }
            });
        }
    }

    /**
     * Looks up the deleteAll view in the activity and styles it only if it is a TextView. On API
     * 23 and up its text colour comes from the primaryText theme attribute, falling back to white;
     * the 24sp size is set on any API level.
     */
    public final void styleDeleteAll() {
        View deleteAll = getActivity().findViewById(R.id.deleteAll);
        if (deleteAll != null && deleteAll instanceof TextView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TypedValue typedValue = new TypedValue();
                if (getActivity().getTheme().resolveAttribute(R.attr.primaryText, typedValue, true)) {
                    // primaryText names a style that holds the colour under primaryText, as FeatureRow reads it.
                    TypedArray ta = getActivity().obtainStyledAttributes(typedValue.data, new int[]{R.attr.primaryText});
                    ((TextView) deleteAll).setTextColor(ta.getColor(0, Color.WHITE));
                    ta.recycle();
                }
            }
            ((TextView) deleteAll).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    /*
     * Update progress bar
     * @param int state
     * @param int progress
     * @param String url
     * */
    public final void updateProgress(int state, int progress, String url) {
        // Drops updates with a null URL or a progress outside 0 to 100; otherwise the whole list
        // is redrawn, not just the row for that URL.
        String logMessage = "updateProgress() called with: state = [" + state + "], progress = [" + progress + "], url = [" + url + "]";

        if (url == null) return;

        if (progress < 0) return;

        if (progress > 100) return;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /*
    * Update appropriate view
    * @param boolean isVideoAvailable
    * */
    public final void updateVisibility(boolean isVideoAvailable) {
        // Swaps the list and the empty state, and ties the edit icon to the list. Login state then
        // decides between the login button and the title, and picks the hint text.
        binding.emptyContentsLayout.setVisibility(isVideoAvailable ? View.GONE : View.VISIBLE);
        binding.recyclerView.setVisibility(isVideoAvailable ? View.VISIBLE : View.GONE);
        binding.editIcon.setVisibility(isVideoAvailable ? View.VISIBLE : View.GONE);
        if (CommonUtils.isLoggedIn(requireContext())) {
            binding.loginButton.setVisibility(View.GONE);
            binding.myDownloadTitle.setVisibility(View.VISIBLE);
            binding.myDownloadHint.setText(getString(R.string.empty_offline_content_msg));
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.myDownloadTitle.setVisibility(View.GONE);
            binding.myDownloadHint.setText(getString(R.string.please_login_to_access_your_downloaded_content));
        }
    }


    /**
     * Only for language en is an item or items word returned; every other language gets the
     * R.string.empty resource.
     */
    public final String getItemLabel(boolean isSingular) {
        String digits = getString(R.string.empty);
        String item = getString(R.string.item);
        String items = getString(R.string.items);
        if (getPrefsModel().getSelectedLang().equalsIgnoreCase("en")) {
            return isSingular ? item : items;
        }
        return digits;
    }

    public final String getDeleteMessageSuffix() {
        // Plural only above one selected row; 0 or 1 gives the singular text. getDeleteUnitLabel
        // below uses the same rule.
        String suffix = getString(R.string.delete_single_video);
        String suffixMany = getString(R.string.delete_multiple_video);
        return adapter.getSelectedContents().size() > 1 ? suffixMany : suffix;
    }

    public final String getDeleteUnitLabel() {
        String label = getString(R.string.delete_downloaded_video_unit);
        String labelMany = getString(R.string.delete_downloaded_videos_unit);
        return adapter.getSelectedContents().size() > 1 ? labelMany : label;
    }


    /**
     * The player helper comes from the application instance on each call, not from a field.
     */
    public final PlayerHelper getPlayerHelper() {
        return MainApplication.getInstance().getPlayerHelper();
    }

    /**
     * Static, so the caller supplies the activity. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on
     * and FLAG_TRANSLUCENT_STATUS off for setStatusBarColor to take effect.
     */
    public static void setStatusBar(Activity activity, boolean isMultiSelectEnabled) {
        int newStatusBarColor = isMultiSelectEnabled ? R.color.brand : R.color.background;
        int statusBarColor = ContextCompat.getColor(activity, newStatusBarColor);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);
    }
}
