/*
 * Chooses cell layouts and layout managers for channel lists from the device type and an
 * orientation flag. Emulators and tablets always get the grid cell and the spaced layout, while
 * phones depend on the flag passed in.
 */
package app.catchup;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;

import app.ui.decoration.GridSpaceDecoration;
import app.abtesting.CommonUtils;

public class CatchupLayoutHelper {
    public static int getCellLayoutRes(boolean isPortrait){
        if (CommonUtils.isEmulator() || CommonUtils.isTabletDevice()
                ){
            return R.layout.single_item_content_selector_grid;
        }else {
            return isPortrait ?
                    R.layout.cell_content_portrait_cs :
                    R.layout.cell_content_landscape_cs;
        }
    }

    /**
     * Both branches use two columns; only the first adds spacing and turns off clip-to-padding.
     * Each call adds another decoration, so calling it twice on one RecyclerView doubles the
     * spacing.
     */
    public static void setGridLayout(boolean isPortrait, RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        if (CommonUtils.isEmulator() || CommonUtils.isTabletDevice() || isPortrait){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new GridSpaceDecoration(context, R.dimen.grid_item_space));
            recyclerView.setClipToPadding(false);
        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    /**
     * When none of the four conditions holds, the RecyclerView keeps whatever layout manager it
     * already had.
     */
    public static void setLinearLayout(boolean isPortrait, RecyclerView recyclerView, boolean isSearchApplied) {
        Context context = recyclerView.getContext();
        if (CommonUtils.isEmulator() || CommonUtils.isTabletDevice() || isPortrait || isSearchApplied){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new GridSpaceDecoration(context, R.dimen.grid_item_space));
            recyclerView.setClipToPadding(false);
        }
    }
}
