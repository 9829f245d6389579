/*
 * Adapts a content-selector response for a callback that wants only the list of items. Errors pass
 * straight through. A success is unwrapped from response to Embedded to contents. If any step is
 * missing, the caller gets an error built from the call's message instead.
 */
package app.watchlist2;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.content_selector.model.Embedded;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentSelectorCallback implements ResultCallback<ContentSelectorContentsRes> {
    /**
     * The downstream callback may be null; in that case every result is dropped.
     */
    public final ResultCallback<List<ContentsItem>> callback;

    public ContentSelectorCallback(ResultCallback<List<ContentsItem>> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable th, CallInfo callInfo) {
        Intrinsics.checkNotNullParameter(th, "th");

        String logMessage = "getContentSelectorData: onFailure() called with: th = " +
                th +
                ", callInfo = " +
                callInfo;

        if (callback != null) {
            callback.onError(th, callInfo);
        }
    }

    @Override
    public void onSuccess(ContentSelectorContentsRes contentSelectorContentsRes, CallInfo callInfo) {
        String logMessage = "getContentSelectorData: onSuccess() called with: data = " +
                contentSelectorContentsRes +
                ", callInfo = " +
                callInfo;

        List<ContentsItem> contents;
        // A null response and a response without Embedded both end as null contents, so both take
        // the same error path below.
        Embedded embedded = contentSelectorContentsRes != null ? contentSelectorContentsRes.getEmbedded() : null;
        if (embedded == null) {
            contents = null;
        } else {
            contents = embedded.getContents();
        }

        if (contents != null) {
            if (callback != null) {
                callback.onSuccess(contents, callInfo);
            }
        } else {
            // An empty list still counts as a success; only null contents land here. The
            // Throwable's message is callInfo.getMsg(), or null when callInfo is null.
            if (callback != null) {
                callback.onError(
                        new Throwable(callInfo != null ? callInfo.getMsg() : null),
                        callInfo
                );
            }
        }
    }
}
