/*
 * Plays a downloaded video full-screen from an intent that carries an id, a local stream url and a
 * title. onCreate looks up the stored offline record by id and builds analytics options from its
 * content and episode. It then wraps the url in a VOD playlist item and loads it into the player
 * in offline mode. Lifecycle callbacks pass pause, stop and destroy on to the player, and a
 * controller visibility listener keeps the back button in step with the player controls. The back
 * button's click reaches onBackButtonClick through the generated ButterKnife binding.
 */
package com.veltevia.ottandroidbuildvariant.offline.offline_player;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.ottandroidbuildvariant.offline.data.AppDb;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.google.android.exoplayer2.ui.PlayerView;

import app.analytics.AnalyticsUtils;
import app.analytics.player.PlayerAnalytics;
import offline.database.OfflineDatabaseManager;
import app.offline.entity.OfflineContent;
import app.videodetails.format.ContentFormatter;
import app.abtesting.CommonUtils;

public class OfflinePlayerActivity extends AppCompatActivity implements ErrorListener {

    public BongoPlayer player;
    public PlayerView playerView;
    public ImageView backButton;
    public AppDb appDb;
    public OfflineContent offlineItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_offline_player);
        // bind attaches the @OnClick back-button handler, while the view fields are filled by
        // findViewById because none of them carry a binding annotation.
        ButterKnife.bind(this);
        playerView  = findViewById(R.id.playerView);
        backButton = findViewById(R.id.ivBack);

        appDb = OfflineDatabaseManager.getInstance().getDatabase();

        // getStringExtra returns null for any extra the launching intent left out; contentId is
        // used only for the database lookup.
        String contentId = getIntent().getStringExtra("id");
        String offlinePlayerUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // Both seek steps are 10000 ms, so each fast-forward or rewind press moves playback ten
        // seconds.
        if (playerView != null) {
            playerView.setFastForwardIncrementMs(10000);
            playerView.setRewindIncrementMs(10000);
        }

        // Double-tap seek, volume and brightness gestures are enabled only on tablets and TV
        // devices, using the same check repeated for each option.
        player = new BongoPlayerBuilder(playerView)
                .setAutoPlay(true)
                .setUserAgent("B Player")
                .setErrorListener(this)
                .setYouboraPlugin(PlayerAnalytics.getAnalytics())
                .setBPlayerMediaAnalyticsConfig(AnalyticsUtils.getAnalyticsConfig(true))
                .doubleTapSeekEnable(CommonUtils.isTabletDevice() || CommonUtils.isTvDevice())
                .volumeCtrlEnable(CommonUtils.isTabletDevice() || CommonUtils.isTvDevice())
                .brightnessCtrlEnable(CommonUtils.isTabletDevice() || CommonUtils.isTvDevice())
                .build();

        // findById can return null when no download matches contentId; content and episode then
        // stay null and are passed as null to buildAnalyticsOptions.
        offlineItem = appDb.getOfflineDao().findById(contentId);

        Content content = null;
        SelectedEpisode selectedEpisode = null;
        if (offlineItem != null) {
            content = offlineItem.getContent();
            selectedEpisode = offlineItem.getSelectedEpisode();
        }
        
        String contentMessage = "onCreate: content: " + content;
        String episodeMessage = "onCreate: selectedEpisode: " + selectedEpisode;
        
        BPlayerMediaAnalyticsOptions analyticsOptions = buildAnalyticsOptions(content, selectedEpisode);

        PlayListItem playListItem = new PlayListItemBuilder()
                .setPlayableSourceType(PlayListItemType.VOD)
                .setBPlayerMediaAnalyticsOptions(analyticsOptions)
                .setTitle(title)
                .setStreamUrl(offlinePlayerUrl)
                .build();
        player.load(playListItem, null);
        player.setOfflineMode(true);
        // The back button starts hidden and appears only once the controller reports itself
        // visible through updateBackButtonVisibility.
        backButton.setVisibility(View.GONE);

        playerView.setControllerVisibilityListener(this::updateBackButtonVisibility);

        // Hands the player the configuration in effect when the activity is created.
        player.onOrientationChange(getResources().getConfiguration());
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass call, and the record and database
        // references are dropped afterwards so the finished activity no longer holds them.
        player.onDestroy();
        super.onDestroy();
        offlineItem = null;
        appDb = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stop reaches the player before the superclass call, the same order as onDestroy, whereas
        // onPause calls super first.
        player.onStop();
        super.onStop();
    }

    @Override
    public void onBplayerError(String errorMsg) {

    }

    @Override
    public void onBplayerAdsError(String adScheduleId, String adPlayLogId, String errorMessage) {

    }

    /**
     * VISIBLE shows the button, while GONE or INVISIBLE both hide it as INVISIBLE so its layout
     * space is kept. Any other value leaves the button as it was.
     */
    private void updateBackButtonVisibility(int visibility) {
        // Show the back button only while the player controls are visible
        if (visibility == View.VISIBLE) {
            backButton.setVisibility(View.VISIBLE);
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    @Optional
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Starts from the VOD options for the item and episode, then sets director, genre and cast
     * from the formatter's strings, trimmed. Each is set only when non-null and non-empty, so an
     * empty value leaves whatever buildVodOptions set.
     */
    public BPlayerMediaAnalyticsOptions buildAnalyticsOptions(Content item, SelectedEpisode episode){
        BPlayerMediaAnalyticsOptions options = AnalyticsUtils.buildVodOptions(item, episode, false);
        String getDirectorsList = ContentFormatter.getDirectorNames(item);
        if(getDirectorsList != null && !getDirectorsList.isEmpty()) {
            options.setDirector(getDirectorsList.trim());
        }
        String GenreList = ContentFormatter.getGenreSlugs(item);
        if(GenreList != null && !ContentFormatter.getGenreSlugs(item).isEmpty()){
            options.setGenre(GenreList.trim());
        }
        String castsList = ContentFormatter.getArtistNames(item);
        if(castsList != null && !castsList.isEmpty()) {
            options.setCasts(castsList.trim());
        }
        return options;
    }

}
