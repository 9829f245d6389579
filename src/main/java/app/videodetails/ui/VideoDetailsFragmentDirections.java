/*
 * Builds navigation directions out of the video details destination: a self-navigation carrying an
 * id and a search-result flag, an error destination carrying a message and a type, and a move to
 * downloads that has no arguments. Callers go through the shared actions instance, and each
 * returned NavDirections supplies an action id and an argument Bundle. The two argument-carrying
 * classes implement value equality, so requests built from identical arguments compare equal.
 */
package app.videodetails.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veltevia.waztv.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailsFragmentDirections {

    /**
     * Shared builder with no state; the synthetic constructor ignores its marker, so passing null
     * is fine.
     */
    public static final Actions actions = new Actions(null);

    public static final class Actions {

        public Actions() {
        }

        public /* synthetic */ Actions(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /** Navigate to another instance of this screen (different bongoId). */
        public final NavDirections toVideoDetails(
                String bongoId,
                boolean isFromSearchResult) {
            // Accepts a null bongoId, unlike the error action, and equals and hashCode handle a
            // null id.
            return new ActionVideoDetailsFragmentSelf(bongoId, isFromSearchResult);
        }

        /**
         * Navigate to the error screen, forwarding the error message and type.
         */
        public final NavDirections actionVideoDetailsFragmentToErrorFragment(
                String errorMsg,
                String errorType) {
            // Nulls are rejected before the object is built, with the same checks the constructor
            // repeats.
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            return new ActionVideoDetailsFragmentToErrorFragment(errorMsg, errorType);
        }

        public final NavDirections actionToDownloads() {
            // Carries no arguments; the action id alone identifies the move to downloads.
            return (NavDirections) new ActionOnlyNavDirections(R.id.action_videoDetailsFragment_to_myDownloadFragment);
        }
    }

    // ── NavDirections implementations ──────────────────────────────────────────

    public static final class ActionVideoDetailsFragmentSelf implements NavDirections {

        public final String bongoId;
        public final boolean isFromSearchResult;

        public ActionVideoDetailsFragmentSelf(String bongoId, boolean isFromSearchResult) {
            this.bongoId = bongoId;
            this.isFromSearchResult = isFromSearchResult;
        }

        @Override
        public int getActionId() { return R.id.action_videoDetailsFragment_self; }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing it does not affect this object.
            Bundle result = new Bundle();
            result.putString("bongo_id", this.bongoId);
            result.putBoolean("is_from_search_result", this.isFromSearchResult);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionVideoDetailsFragmentSelf)) return false;
            ActionVideoDetailsFragmentSelf that = (ActionVideoDetailsFragmentSelf) other;
            if (!Intrinsics.areEqual(this.bongoId, that.bongoId)) return false;
            return this.isFromSearchResult == that.isFromSearchResult;
        }

        @Override
        public int hashCode() {
            String str = this.bongoId;
            // A null id hashes as 0; for example, a null id with the flag true gives 0*31+1 = 1.
            int result = (str == null ? 0 : str.hashCode()) * 31;
            return result + (this.isFromSearchResult ? 1 : 0);
        }

        public String toString() {
            return "ActionVideoDetailsFragmentSelf(bongoId=" + this.bongoId
                    + ", isFromSearchResult=" + this.isFromSearchResult + ')';
        }
    }

    public static final class ActionVideoDetailsFragmentToErrorFragment implements NavDirections {

        public final String errorMsg;
        public final String errorType;

        public ActionVideoDetailsFragmentToErrorFragment(String errorMsg, String errorType) {
            // Both strings are guaranteed non-null after this point, so hashCode calls hashCode on
            // them directly.
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            this.errorMsg = errorMsg;
            this.errorType = errorType;
        }

        @Override
        public int getActionId() { return R.id.action_videoDetailsFragment_to_errorFragment; }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("error_msg", this.errorMsg);
            result.putString("error_type", this.errorType);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionVideoDetailsFragmentToErrorFragment)) return false;
            ActionVideoDetailsFragmentToErrorFragment that =
                    (ActionVideoDetailsFragmentToErrorFragment) other;
            if (!Intrinsics.areEqual(this.errorMsg, that.errorMsg)) return false;
            return Intrinsics.areEqual(this.errorType, that.errorType);
        }

        @Override
        public int hashCode() {
            // Combines the message hash and the type hash as m*31+t, wrapping on int overflow like
            // any Java hash.
            return this.errorMsg.hashCode() * 31 + this.errorType.hashCode();
        }

        public String toString() {
            return "ActionVideoDetailsFragmentToErrorFragment(errorMsg=" + this.errorMsg
                    + ", errorType=" + this.errorType + ')';
        }
    }
}
