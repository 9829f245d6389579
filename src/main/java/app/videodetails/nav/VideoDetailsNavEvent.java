/*
 * Navigation events for the video details screen, with one case that carries a Content and the
 * Screen to go to. Two events built from equal content and the same Screen constant are equal and
 * hash alike, so they can be compared or deduplicated by value.
 */
package app.videodetails.nav;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoDetailsNavEvent {

    public VideoDetailsNavEvent() {
    }

    /**
     * Kotlin's synthetic marker constructor for subclasses; the marker is ignored and may be null.
     */
    public /* synthetic */ VideoDetailsNavEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class NavigateToLastContent extends VideoDetailsNavEvent {

        public final Content content;

        public final Screen type;

        public NavigateToLastContent(Content content, Screen type) {
            super((DefaultConstructorMarker) null);
            // A null for either argument throws here, which lets hashCode dereference both fields
            // without checks.
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(type, "type");
            this.content = content;
            this.type = type;
        }

        public final Content getContent() {
            return this.content;
        }

        public final Screen getType() {
            return this.type;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToLastContent)) {
                return false;
            }
            NavigateToLastContent navigateToLastContent = (NavigateToLastContent) obj;
            if (!Intrinsics.areEqual(this.content, navigateToLastContent.content)) {
                return false;
            }
            return this.type == navigateToLastContent.type;
        }

        /**
         * Example: a content hash of 2 and a type hash of 5 give 2*31+5 = 67; this only stays
         * consistent with equals if Content's hashCode matches its equals.
         */
        public int hashCode() {
            return (this.content.hashCode() * 31) + this.type.hashCode();
        }

        public String toString() {
            return "NavigateToLastContent(content=" + this.content + ", type=" + this.type + ')';
        }
    }
}
