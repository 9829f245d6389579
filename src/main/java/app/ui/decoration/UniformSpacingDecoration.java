/*
 * Adds the same pixel spacing above, below and to the left of every item, and none to the right.
 * Horizontally adjacent items are therefore separated by one spacing width.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration{


    public int spacing;

    public UniformSpacingDecoration(int spacingPx){
        spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = 0;
        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
    }
}
