/*
 * Gives RecyclerView items a left inset only: one size for the item at layout position 0 and
 * another for every later item. For example, offsets of 32 and 8 put 32 px before the first item
 * and 8 px before each later one.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeOffsetDecoration extends RecyclerView.ItemDecoration {

    public int firstOffset;
    public int otherOffset;

    public EdgeOffsetDecoration(int firstOffset, int otherOffset) {
        this.firstOffset = firstOffset;
        this.otherOffset = otherOffset;
    }

    /**
     * Resolves both dimension resources to pixel sizes once, at construction, and stores only
     * those pixel values.
     */
    public EdgeOffsetDecoration(@NonNull Context context,
                                @DimenRes int firstOffset,
                                @DimenRes int otherOffset) {
        this(
                context.getResources().getDimensionPixelSize(firstOffset),
                context.getResources().getDimensionPixelSize(otherOffset)
        );
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call clears the rect, and set then replaces all four sides, leaving top, right
        // and bottom at zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(
                (parent.getChildLayoutPosition(view) == 0) ? firstOffset : otherOffset,
                0,
                0,
                0
        );
    }
}
