/*
 * Binds a content widget layout: a FrameLayout root holding a see-all button, a loading progress
 * bar and a grid list. inflate builds the widget layout and passes it to bind, which looks up the
 * three children by ID and throws at the first missing one, naming its ID. The constructor stores
 * each child under two field names that refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

public final class VodWidgetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CustomTextViewBold seeAllButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView gridList;

    /**
     * pbWidgetContentList and rvGridWidget are aliases of loadingProgress and gridList; the
     * constructor sets each pair from one argument.
     */
    @NonNull
    public final ProgressBar pbWidgetContentList;

    @NonNull
    public final RecyclerView rvGridWidget;

    public VodWidgetBinding(@NonNull FrameLayout root, @NonNull CustomTextViewBold seeAllButton,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView gridList) {
        this.root = root;
        this.seeAllButton = seeAllButton;
        this.loadingProgress = loadingProgress;
        this.gridList = gridList;
        this.pbWidgetContentList = loadingProgress;
        this.rvGridWidget = gridList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VodWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // parameters while leaving the adding to the caller's flag.
        View root = inflater.inflate(R.layout.fragment_vod_widget, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodWidgetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.btnSeeAllWidget;
            // The see-all control is looked up as a bold custom text view, so the widget at this
            // ID must be of that type.
            CustomTextViewBold seeAll = rootView.findViewById(R.id.btnSeeAllWidget);
            if (seeAll == null) {
                break missingId;
            }

            id = R.id.pbWidgetContentList;
            ProgressBar progressBar = rootView.findViewById(R.id.pbWidgetContentList);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvGridWidget;
            RecyclerView rvGridWidgetList = rootView.findViewById(R.id.rvGridWidget);
            if (rvGridWidgetList == null) {
                break missingId;
            }

            // The root cast assumes a FrameLayout; another type fails with ClassCastException
            // after all three lookups succeed.
            return new VodWidgetBinding((FrameLayout) rootView, seeAll, progressBar, rvGridWidgetList);
        }
        // id holds the ID assigned just before the lookup that returned null, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
