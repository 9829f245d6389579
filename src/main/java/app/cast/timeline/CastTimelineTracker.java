/*
 * Keeps a per-item cache of duration, default start position and live flag, keyed by Cast queue
 * item id, and turns it into a CastTimeline on each buildTimeline call. buildTimeline first drops
 * cached entries whose ids have left the queue. It then merges the current item and the loaded
 * queue items from MediaStatus into the cache through updateItem, which keeps the old value
 * wherever the new data lacks one. The cache lives across calls, so values learned earlier last as
 * long as the item stays queued.
 */
package app.cast.timeline;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.mirevio.bongoplayerlib.cast.CastTimeline;
import com.mirevio.bongoplayerlib.cast.CastTimeline.ItemData;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.google.android.exoplayer2.C;

import java.util.HashSet;

/** Tracks items in the media queue. */
public final class CastTimelineTracker
{

    /**
     * Handed to every CastTimeline this tracker builds; entries stay until their id is pruned from
     * the queue.
     */
    public final SparseArray<ItemData> itemDataCache;

    /** Creates an instance. */
    public CastTimelineTracker() {
        itemDataCache = new SparseArray<>();
    }

    /** Builds a {@link CastTimeline} for the current state of the {@code RemoteMediaClient}. */
    public CastTimeline buildTimeline(RemoteMediaClient remoteMediaClient) {
        int[] itemIds = remoteMediaClient.getMediaQueue().getItemIds();
        // An empty id array skips pruning, so the cache is left as it was rather than cleared.
        if (itemIds.length > 0) {
            // An initial capacity of twice the id count keeps the set under the default load
            // factor, so it never resizes while being filled.
            HashSet<Integer> retainedItemIds = new HashSet<>(itemIds.length * 2);
            for (int itemId : itemIds) {
                retainedItemIds.add(itemId);
            }
            // Remove all item data for ids no longer in the queue.
            for (int i = 0; i < itemDataCache.size(); ) {
                if (!retainedItemIds.contains(itemDataCache.keyAt(i))) {
                    itemDataCache.removeAt(i);
                } else {
                    // The index only moves on when nothing was removed, because removeAt shifts
                    // each later entry down one slot.
                    i++;
                }
            }
        }
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        // With no status the pruned cache is kept, but the caller gets an empty timeline.
        if (mediaStatus == null) {
            return CastTimeline.EMPTY;
        }
        // Add the current item.
        updateItem(
                mediaStatus.getCurrentItemId(),
                mediaStatus.getMediaInfo(),
                /* defaultPositionUs= */ C.TIME_UNSET);
        // Add queue items.
        for (MediaQueueItem queueItem : mediaStatus.getQueueItems()) {
            // The start time is in seconds as a double, so 2.5 s becomes 2,500,000 µs.
            updateItem(
                    queueItem.getItemId(),
                    queueItem.getMedia(),
                    (long) (queueItem.getStartTime() * 1E06));
        }
        // Ids and their order come from the media queue, while their data comes from the cache
        // filled from MediaStatus.
        return new CastTimeline(itemIds, itemDataCache);
    }

    /**
     * Merges fresh media data into the cached entry for itemId, starting from ItemData.EMPTY when
     * the id is new; a null mediaInfo or a TIME_UNSET position keeps the cached value.
     */
    public final void updateItem(
            int itemId, @Nullable MediaInfo mediaInfo, long defaultPositionUs) {
        ItemData itemData = itemDataCache.get(itemId, ItemData.EMPTY);
        long durationUs = itemData.durationUs;
        if (mediaInfo != null) {
            long streamDuration = mediaInfo.getStreamDuration();
            if (streamDuration != MediaInfo.UNKNOWN_DURATION) {
                // The stream duration is in milliseconds, so 90,000 ms becomes 90,000,000 µs.
                durationUs = C.msToUs(streamDuration);
            }
        }
        // If the result is unset, the cached duration is kept.
        if (durationUs == C.TIME_UNSET) {
            durationUs = itemData.durationUs;
        }
        boolean isLive = mediaInfo == null
                ? itemData.isLive
                : (mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE);
        itemDataCache.put(
                itemId,
                itemData.copyWithNewValues(
                        durationUs,
                        /* defaultPositionUs= */ defaultPositionUs == C.TIME_UNSET
                                ? itemData.defaultPositionUs
                                : defaultPositionUs,
                        isLive));
    }
}
