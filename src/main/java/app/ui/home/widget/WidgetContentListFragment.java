/*
 * Shows a JSON-supplied list of content items as a two-column grid and opens video details when an
 * item is tapped. newInstance stores the JSON in the fragment arguments. onCreate parses it back
 * into contentItems with Gson. onViewCreated applies the theme and then builds the grid, whose
 * adapter callback records the opened item and navigates.
 */
package app.ui.home.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.ContentListItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.abtesting.ViewExtensionsKt;
import app.ui.binding.VodWidgetBinding;
import app.ui.theme3.ThemeApplier;
import app.videodetails.ui.VideoDetailsFragmentDirections;
import app.ui.home.widget.adapter.GridContentAdapter;
import app.ui.widget.layout.WidgetType;
import app.ui.theme.ThemeNoOpBinder;
import app.ui.decoration.GridSpaceDecoration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetContentListFragment extends HiltViewBindingFragment<VodWidgetBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Stays null when the fragment has no arguments; the grid then gets no adapter.
     */
    public List<ContentListItem> contentItems;

    public WidgetContentListFragment() {
        super(BindingInflater.INSTANCE);
    }

    public ThemeApplier createPresenter() {
        return new ThemeNoOpBinder(getBinding());
    }

    public final void setupRecyclerView() {
        ProgressBar pbWidgetContentList = getBinding().pbWidgetContentList;
        Intrinsics.checkNotNullExpressionValue(pbWidgetContentList, "binding.pbWidgetContentList");
        // The list was already parsed in onCreate, so the loading indicator is hidden before the
        // grid is filled.
        ViewExtensionsKt.hide(pbWidgetContentList);

        RecyclerView rvGridWidget = getBinding().rvGridWidget;
        Intrinsics.checkNotNullExpressionValue(rvGridWidget, "binding.rvGridWidget");
        // Two items per row, using the fragment's wrapped context.
        rvGridWidget.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Passing the GRID_LAND label selects landscape cells through GridContentAdapter's
        // view-type rule.
        rvGridWidget.setAdapter(contentItems == null ? null : new GridContentAdapter(contentItems, WidgetType.GRID_LAND.getLabel(), new Function1<ContentListItem, Unit>() {

            public final void onItemClick(final ContentListItem content) {
                Intrinsics.checkNotNullParameter(content, "content");
                // openContent runs before navigation. It gets a ContentsItem built from the tapped
                // item's id, title and premium and TVOD flags, with the third field left null.
                openContent(new ContentsItem(content.getBongoId(), content.getTitle(), null, content.isPremium(), content.isTvod()));
                // Navigates to video details with the same id, plus whether the item came from a
                // search result.
                NavHostFragment.findNavController(WidgetContentListFragment.this)
                        .navigate(VideoDetailsFragmentDirections.actions.toVideoDetails(content.getBongoId(), content.isFromSearchResult()));
            }

            @Override
            public Unit invoke(ContentListItem p1) {
                // Satisfies Kotlin's Function1 contract by forwarding to the click handler and
                // returning Unit.
                onItemClick(p1);
                return Unit.INSTANCE;
            }
        }));
        // Spacing comes from the rv_grid_item_space_between dimension; clipToPadding false lets
        // items draw into the padding area.
        rvGridWidget.addItemDecoration(new GridSpaceDecoration(requireContext(), com.veltevia.waztv.R.dimen.rv_grid_item_space_between));
        rvGridWidget.setClipToPadding(false);
        // Tells RecyclerView that item changes do not resize the list view itself.
        rvGridWidget.setHasFixedSize(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String json = arguments.getString("ARG_MORE_LIKE_CONTENT", null);
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose.
            contentItems = (List<ContentListItem>) getGson().fromJson(json, new ContentListTypeToken().getType());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The theme applier is built from the binding and applied before the grid is set up.
        createPresenter().apply();
        setupRecyclerView();
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the JSON under the key onCreate reads, so the list is rebuilt from the arguments
         * when the fragment is recreated.
         */
        public final WidgetContentListFragment newInstance(String listOfMoreLikeThis) {
            Intrinsics.checkNotNullParameter(listOfMoreLikeThis, "listOfMoreLikeThis");
            WidgetContentListFragment fragment = new WidgetContentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_MORE_LIKE_CONTENT", listOfMoreLikeThis);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
