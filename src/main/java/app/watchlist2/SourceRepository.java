/*
 * Answers discovery queries by routing on a type string to per-type helpers. All of them end in
 * one of two client calls: fetchSources for pages of sources, or fetchSourceContents for the
 * contents of one source. withMinusPrefix merges sorting and direction into one argument before
 * the request. Each request uses a new API client, and nothing is shared between calls.
 */
package app.watchlist2;

import app.net.result.BongoApiClient;
import app.net.result.ResultCallback;
import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverContentRsp;
import app.net.model.content.DiscoverSrcRsp;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SourceRepository implements SourceApi {

    @Override
    public void getContentsBySourceAndType(String type, String bongoId, int limit, int skip, ResultCallback<DiscoverContentRsp> callback) {
        // type and bongoId must be non-null; Intrinsics throws before the switch could meet a null
        // type.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bongoId, "bongoId");

        String logMessage = "getContentsBySourceAndType() called with: type = " +
                type +
                ", bongoId = " +
                bongoId +
                ", limit = " +
                limit +
                ", offset = " +
                skip +
                ", callback = " +
                callback;

        // Only "label", "artist" and "channel" match. Any other type, including "all", does
        // nothing, and the callback is never called. Matching is case-sensitive, so "Label" is
        // ignored too.
        switch (type) {
            case "label" : {
                getLabelContents(bongoId, limit, skip, callback);
                break;
            }
            case "artist" : {
                getArtistContents(bongoId, limit, skip, callback);
                break;
            }

            case "channel" : {
                getChannelContents(bongoId, limit, skip, callback);
                break;
            }
        }
    }


    @Override
    public void getSourcesByType(String type,
                                  int limit,
                                  int skip,
                                  boolean contents,
                                  String sorting,
                                  boolean ascending,
                                  ResultCallback<DiscoverSrcRsp> callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        String logMessage = "getSourcesByType() called with: type = " +
                type +
                ", limit = " +
                limit +
                ", offset = " +
                skip +
                ", isFetchContents = " +
                contents +
                ", callback = " +
                callback;

        // Four types are routed here, one more than in the contents switch. An unmatched type
        // returns with no request and no callback.
        switch (type) {
            case "all" : {
                getAllSources(limit, skip, contents, sorting, ascending, callback);
                break;
            }

            case "label" : {
                getLabelSources(limit, skip, contents, sorting, ascending, callback);
                break;
            }
            case "artist" : {
                getArtistSources(limit, skip, contents, sorting, ascending, callback);
                break;
            }
            case "channel" : {
                getChannelSources(limit, skip, contents, sorting, ascending, callback);
                break;
            }
        }
    }

    @Override
    public void getSourcesBySearch(String query, String type, ResultCallback<List<ContentSrc>> callback) {
        // type is checked for null but not used further. The client always receives "name" as its
        // second argument, and query goes through unchecked.
        Intrinsics.checkNotNullParameter(type, "type");
        String logMessage = "getSourcesBySearch() called with: query = " +
                query +
                ", callback = " +
                callback;

        BongoApiClient apiClient = new BongoApiClient();
        apiClient.getSourcesBySearch(query, "name", callback);
    }


    public void getAllSources(int limit, int skip, boolean contents, String sorting,
                               boolean ascending, ResultCallback<DiscoverSrcRsp> callback) {
        // The only source query with a null type. The label, artist and channel helpers each send
        // their own type string, and all four pass a null bongoId.
        fetchSources(limit, skip, contents, sorting, ascending, null, null, callback);
    }

    public void getArtistSources(int limit, int skip, boolean contents, String sorting,
                                  boolean ascending,ResultCallback<DiscoverSrcRsp> callback) {
        fetchSources(limit, skip, contents, sorting, ascending, "artist", null, callback);
    }


    public void getChannelSources(int limit, int skip, boolean contents, String sorting,
                                   boolean ascending,ResultCallback<DiscoverSrcRsp> callback) {
        fetchSources(limit, skip, contents, sorting, ascending, "channel", null, callback);
    }

    public void getArtistContents(String bongoId, int limit, int skip, ResultCallback<DiscoverContentRsp> callback) {
        Intrinsics.checkNotNullParameter(bongoId, "bongoId");

        // Source contents are requested with null sorting, so withMinusPrefix returns null and the
        // ascending flag has no effect.
        fetchSourceContents(limit, skip, null, false, "artist", bongoId, callback);
    }


    public void getChannelContents(String bongoId, int limit, int skip, ResultCallback<DiscoverContentRsp> callback) {
        Intrinsics.checkNotNullParameter(bongoId, "bongoId");

        fetchSourceContents(limit, skip, null, false, "channel", bongoId, callback);
    }

    public void getLabelContents(String bongoId, int limit, int skip, ResultCallback<DiscoverContentRsp> callback) {
        Intrinsics.checkNotNullParameter(bongoId, "bongoId");

        fetchSourceContents(limit, skip, null, false, "label", bongoId,
                callback);
    }

    /**
     * Used by the label, artist and channel content helpers. Each of them passes null sorting and
     * false for ascending.
     */
    public void fetchSourceContents(int limit, int skip, String sorting,
                                     boolean ascending, String type,
                                     String bongoId, ResultCallback<DiscoverContentRsp> callback) {
        BongoApiClient apiClient = new BongoApiClient();
        // The third argument is fixed at Boolean.TRUE here. fetchSources instead forwards the
        // caller's contents flag.
        apiClient.getDiscoverContentData(limit, skip, Boolean.TRUE, withMinusPrefix(sorting, ascending), type, bongoId, callback);
    }

    public void fetchSources(int limit, int skip, boolean contents,
                              String sorting, boolean ascending, String type,
                              String bongoId, ResultCallback<DiscoverSrcRsp> callback) {
        BongoApiClient apiClient = new BongoApiClient();
        // type may be null (the "all" case) and bongoId is null from every helper in this class.
        // Sorting is merged with the direction first.
        apiClient.getDiscoverData(limit, skip, contents, withMinusPrefix(sorting, ascending), type, bongoId, callback);
    }

    public void getLabelSources(int limit, int skip, boolean contents, String sorting,
                                 boolean ascending,ResultCallback<DiscoverSrcRsp> callback) {
        fetchSources(limit, skip, contents, sorting, ascending, "label", null, callback);
    }

    /**
     * Merges sorting and direction into one sort argument. Null sorting stays null whatever the
     * direction. With ascending true the result is Intrinsics.stringPlus("-", sorting). With
     * false, sorting is sent as is: "date" and false give "date".
     */
    public final String withMinusPrefix(String sorting, boolean ascending) {
        if (sorting == null) {
            return null;
        }

        return ascending ? Intrinsics.stringPlus("-", sorting) : sorting;
    }
}
