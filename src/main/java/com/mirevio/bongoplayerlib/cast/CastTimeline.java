/*
 * Turns a list of receiver queue item ids and a per-id data map into a fixed timeline in which
 * window i and period i both stand for ids[i]. The constructor resolves every id once into
 * parallel arrays, so later lookups are plain array reads. The boxed item id serves as the period
 * uid, and a reverse map turns a uid back into an index. Equality and hashing look only at the
 * resolved arrays, so two timelines built from the same queue state compare equal.
 */
package com.mirevio.bongoplayerlib.cast;

import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

/**
 * The receiver's media queue as a timeline: one window and one period per queue item, keyed by the
 * item id. Durations and default positions come from the item data the tracker has collected.
 */
public final class CastTimeline extends Timeline {

    /** Duration, default position and live flag of one queue item, in microseconds. */
    public static final class ItemData {
        /**
         * Used for ids missing from the data map, which gives an unknown duration, a default
         * position of 0 and not live.
         */
        public static final ItemData EMPTY = new ItemData(C.TIME_UNSET, C.TIME_UNSET, false);

        public final long durationUs;
        public final long defaultPositionUs;
        public final boolean isLive;

        public ItemData(long durationUs, long defaultPositionUs, boolean isLive) {
            this.durationUs = durationUs;
            this.defaultPositionUs = defaultPositionUs;
            this.isLive = isLive;
        }

        /** Returns this instance when nothing changes, otherwise a copy with the new values. */
        public ItemData copyWithNewValues(long durationUs, long defaultPositionUs, boolean isLive) {
            // Keeping the same instance when nothing differs means an unchanged item keeps its
            // identity.
            if (durationUs == this.durationUs && defaultPositionUs == this.defaultPositionUs && isLive == this.isLive) {
                return this;
            }
            return new ItemData(durationUs, defaultPositionUs, isLive);
        }
    }

    /**
     * Has no windows and no periods.
     */
    public static final CastTimeline EMPTY = new CastTimeline(new int[0], new SparseArray<>());

    public final SparseIntArray idsToIndex;
    public final int[] ids;
    public final long[] durationsUs;
    public final long[] defaultPositionsUs;
    public final boolean[] isLive;

    public CastTimeline(int[] itemIds, SparseArray<ItemData> itemIdToData) {
        int itemCount = itemIds.length;
        // If an id appears twice, the later put overwrites the earlier one, so its uid resolves to
        // the last index.
        idsToIndex = new SparseIntArray(itemCount);
        // A copy, so later edits to the caller's array cannot change this timeline.
        ids = Arrays.copyOf(itemIds, itemCount);
        durationsUs = new long[itemCount];
        defaultPositionsUs = new long[itemCount];
        isLive = new boolean[itemCount];
        for (int i = 0; i < itemCount; i++) {
            int id = ids[i];
            idsToIndex.put(id, i);
            ItemData data = itemIdToData.get(id, ItemData.EMPTY);
            durationsUs[i] = data.durationUs;
            // An unset default position becomes 0, so the window always starts from a concrete
            // time; for example TIME_UNSET turns into 0 while 5000000 stays as it is.
            defaultPositionsUs[i] = data.defaultPositionUs == C.TIME_UNSET ? 0 : data.defaultPositionUs;
            isLive[i] = data.isLive;
        }
    }

    @Override
    public int getWindowCount() {
        return ids.length;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        long durationUs = durationsUs[windowIndex];
        // An unknown duration marks the window as dynamic and not seekable; for example TIME_UNSET
        // gives isDynamic true and isSeekable false.
        boolean isDynamic = durationUs == C.TIME_UNSET;
        // The item carries only its queue id as tag, with an empty URI.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.EMPTY)
                .setTag(ids[windowIndex])
                .build();
        // Non-live items get no live configuration at all.
        MediaItem.LiveConfiguration liveConfiguration = isLive[windowIndex] ? mediaItem.liveConfiguration : null;
        // Each window covers exactly its own period, starting at 0 within it.
        return window.set(
                /* uid= */ ids[windowIndex],
                mediaItem,
                /* manifest= */ null,
                /* presentationStartTimeMs= */ C.TIME_UNSET,
                /* windowStartTimeMs= */ C.TIME_UNSET,
                /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
                /* isSeekable= */ !isDynamic,
                isDynamic,
                liveConfiguration,
                defaultPositionsUs[windowIndex],
                durationUs,
                /* firstPeriodIndex= */ windowIndex,
                /* lastPeriodIndex= */ windowIndex,
                /* positionInFirstPeriodUs= */ 0);
    }

    @Override
    public int getPeriodCount() {
        return ids.length;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int id = ids[periodIndex];
        // Both the id and the uid of the period are the boxed item id, and the period lies at
        // offset 0 of the window with the same index.
        return period.set(id, id, periodIndex, durationsUs[periodIndex], 0);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Any uid that is not an Integer, or an id that is not in the queue, gives INDEX_UNSET.
        return uid instanceof Integer ? idsToIndex.get((int) uid, C.INDEX_UNSET) : C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return ids[periodIndex];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CastTimeline)) return false;
        CastTimeline that = (CastTimeline) other;
        // idsToIndex is left out because it is built entirely from ids.
        return Arrays.equals(ids, that.ids)
                && Arrays.equals(durationsUs, that.durationsUs)
                && Arrays.equals(defaultPositionsUs, that.defaultPositionsUs)
                && Arrays.equals(isLive, that.isLive);
    }

    @Override
    public int hashCode() {
        // Combines the same four arrays that equals compares, so equal timelines hash alike.
        int result = Arrays.hashCode(ids);
        result = 31 * result + Arrays.hashCode(durationsUs);
        result = 31 * result + Arrays.hashCode(defaultPositionsUs);
        result = 31 * result + Arrays.hashCode(isLive);
        return result;
    }
}
