/*
 * Builds the pages of a video details pager from one details response. Programs get an extra first
 * page listing episodes. Then a related-content list page follows, and then widget pages driven by
 * a shared common response. Each call to createFragment rebuilds the related list and serializes
 * the needed data to JSON with Gson for the new fragment. getItemCount returns the count given by
 * the caller, which must match the pages this layout produces.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.video.details.VideoDetailsHelper;
import app.ui.home.widget.WidgetContentListFragment;
import app.ui.home.widget.WidgetFragment;

import com.veltevia.mirevio.view.model.CommonResponse;
import com.veltevia.mirevio.view.model.ContentListItem;
import com.veltevia.mirevio.view.model.RelatedContentItem;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class VideoDetailsPagerAdapter extends FragmentStateAdapter {
    /**
     * Total page count supplied by the caller; it is not derived from videoDetails or
     * commonResponse.
     */
    public final int itemCount;
    public final VideoDetailsResponse videoDetails;
    public final Gson gson;
    public final CommonResponse commonResponse;
    /**
     * Passed only to the episode list page.
     */
    public final PopupMenu.OnMenuItemClickListener menuListener;

    public VideoDetailsPagerAdapter(
            Fragment fragment,
            int itemCount,
            VideoDetailsResponse videoDetails,
            Gson gsonObj,
            CommonResponse commonResponse,
            PopupMenu.OnMenuItemClickListener menuListener
    ) {
        super(fragment);
        this.itemCount = itemCount;
        this.videoDetails = videoDetails;
        this.gson = gsonObj;
        this.commonResponse = commonResponse;
        this.menuListener = menuListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        List<RelatedContentItem> relatedContent;
        List<ContentListItem> contents = null;
        // When there are no details or no related content, contents stays null and Gson serializes
        // it as the text "null".
        if (videoDetails != null && (relatedContent = videoDetails.getRelatedContent()) != null) {
            contents = new ArrayList<>(relatedContent.size());
            for (RelatedContentItem item : relatedContent) {
                // Each related item keeps only its system id and title; a null item becomes an
                // entry with null id and title.
                contents.add(
                        new ContentListItem(
                                item == null ? null : item.getSystemId(),
                                false,
                                false,
                                false,
                                null,
                                item == null ? null : item.getTitle(),
                                null
                        )
                );
            }
        }

        String commonResponseJson;
        // Programs get an extra leading page with the episode list
        if (VideoDetailsHelper.INSTANCE.hasProgram(videoDetails)) {

            // With a program, page 0 is episodes, page 1 is related content, and page n from 2 up
            // is widget n - 2. For example, itemCount 5 gives widgets 0, 1 and 2.
            switch (position) {
                case 0: {
                    return EpisodeListFragment.Companion.newInstance(
                            gson.toJson(videoDetails == null ? null : videoDetails.getProgram()),
                            videoDetails == null ? null : videoDetails.getSeason(),
                            menuListener
                    );
                }
                case 1: {
                    return WidgetContentListFragment.Companion.newInstance(gson.toJson(contents));
                }
                default: {
                    commonResponseJson = gson.toJson(commonResponse);
                    return WidgetFragment.Factory.newInstance(position - 2, commonResponseJson);
                }
            }
        } else {
            // Without a program, page 0 is related content and page n from 1 up is widget n - 1.
            // For example, itemCount 3 gives widgets 0 and 1.
            switch (position) {
                case 0: {
                    return WidgetContentListFragment.Companion.newInstance(gson.toJson(contents));
                }
                default: {
                    commonResponseJson = gson.toJson(commonResponse);
                    return WidgetFragment.Factory.newInstance(position - 1, commonResponseJson);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }


}
