/*
 * Declares discovery queries over content sources: the contents of one source by type and id,
 * pages of sources by type with sorting and direction, and a search for sources by query and type.
 */
package app.watchlist2;

import app.net.result.ResultCallback;
import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverContentRsp;
import app.net.model.content.DiscoverSrcRsp;

import java.util.List;

public interface SourceApi {

    void getContentsBySourceAndType(String type,
                                    String bongoId,
                                    int limit,
                                    int skip,
                                    ResultCallback<DiscoverContentRsp> callback);

    void getSourcesByType(String type,
                          int limit,
                          int skip,
                          boolean contents,
                          String sorting,
                          boolean ascending,
                          ResultCallback<DiscoverSrcRsp> callback);

    void getSourcesBySearch(String query, String type, ResultCallback<List<ContentSrc>> callback);
}
