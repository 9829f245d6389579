/*
 * Binds a bottom-sheet header: a RelativeLayout root with a close ImageButton and a bold title
 * text. There is no inflate, so the caller passes an inflated root. bind requires ibClose and then
 * tvSheetTitle, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

/**
 * Layout header ( title e close button ) dos menus bottomsheets
 */
public final class SheetHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * closeButton and btnClose both hold ibClose.
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * The root itself, cast in bind, so layout and root are the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layout;

    /**
     * title, tvTitle and titleText all hold the single tvSheetTitle view, so any of these names
     * reaches it.
     */
    @NonNull
    public final CustomTextViewBold title;

    @NonNull
    public final CustomTextViewBold tvTitle;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final CustomTextViewBold titleText;

    public SheetHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibClose,
            @NonNull RelativeLayout sheetHeader, @NonNull CustomTextViewBold tvSheetTitle) {
        this.root = rootView;
        this.closeButton = ibClose;
        this.layout = sheetHeader;
        this.title = tvSheetTitle;
        this.tvTitle = tvSheetTitle;
        this.btnClose = ibClose;
        this.titleText = tvSheetTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SheetHeaderBinding bind(@NonNull View rootView) {
        // id follows the lookups; a missing title after a found close button reports
        // id/tvSheetTitle.
        int id;
        missingId: {
            id = R.id.ibClose;
            ImageButton ibClose = rootView.findViewById(R.id.ibClose);
            if (ibClose != null) {
                // The cast runs only after the close button is found; a missing button throws the
                // NullPointerException first.
                RelativeLayout sheetHeader = (RelativeLayout) rootView;
                id = R.id.tvSheetTitle;
                CustomTextViewBold tvSheetTitle = rootView.findViewById(R.id.tvSheetTitle);
                if (tvSheetTitle != null) {
                    return new SheetHeaderBinding((RelativeLayout) rootView, ibClose, sheetHeader,
                            tvSheetTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
