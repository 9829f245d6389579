/*
 * Maps a nullable Boolean to a primitive, treating null as false, and sets a View's visibility.
 * hide uses GONE, which frees the view's layout space, while makeInvisible uses INVISIBLE, which
 * keeps it. Each view helper throws on a null view through the Kotlin null check.
 */
package app.abtesting;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

    public static final boolean orFalse(Boolean value) {
        return (value != null ? value : false);
    }

    public static final void show(View $this$show) {
        Intrinsics.checkNotNullParameter($this$show, "<this>");
        $this$show.setVisibility(View.VISIBLE);
    }

    public static final void hide(View $this$hide) {
        Intrinsics.checkNotNullParameter($this$hide, "<this>");
        $this$hide.setVisibility(View.GONE);
    }

    public static final void makeInvisible(View $this$makeInvisible) {
        Intrinsics.checkNotNullParameter($this$makeInvisible, "<this>");
        $this$makeInvisible.setVisibility(View.INVISIBLE);
    }

}
