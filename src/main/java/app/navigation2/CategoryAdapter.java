/*
 * Feeds a RecyclerView of home-screen rows in which each entry of one mixed list is either a
 * category selector or an ad object. getItemViewType maps each entry to a view type: one of two
 * fixed codes for native and banner ads, otherwise the category type's ordinal. onCreateViewHolder
 * turns that code back into a holder, and both ad codes and both AdMob category types get the
 * banner container. Binding hands each selector to its CategoryViewHolder and remembers the inner
 * adapter of continue-watching or recommendation rows. Row clicks flow back through the holder's
 * click listener to the HomeCategoryView.
 */
package app.navigation2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.waztv.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.home.contract2.HomeCategoryView;
import app.home.viewholder.AdViewHolder;
import app.home.viewholder.CategoryViewHolder;
import app.home.viewholder.ViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder checks these codes before it indexes CategoryType.values() with the view
     * type, so ad rows never reach the enum lookup.
     */
    private static final int TYPE_NATIVE_AD = 111;

    private static final int TYPE_BANNER_AD = 222;

    /**
     * Mixed list of CommonCategorySelector entries plus UnifiedNativeAd or AdView objects;
     * RecyclerView positions are indexes into it.
     */
    public List<Object> items = new ArrayList<>();

    public HomeCategoryView selectionListener;

    /**
     * Overwritten by getItemViewType with the category it most recently typed, not by a click.
     */
    public CommonCategorySelector selectedCategory;

    /**
     * Inner adapter of the last bound continue-watching or recommendation row, returned by
     * getNestedAdapter; it stays null until such a row binds with a non-null adapter.
     */
    public RecyclerView.Adapter nestedAdapter;


    public CategoryAdapter(HomeCategoryView selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Given to every holder in onCreateViewHolder; casts the entry at the clicked position to a
     * selector, and ignores positions outside the list, where getItem returns null.
     */
    private void onItemClicked(int position) {
        Object item = getItem(position);

        if (item != null) {
            selectionListener.onCategorySelected((CommonCategorySelector) item);
        }
    }


    public void addCategories(List<CommonCategorySelector> categories) {
        items.addAll(categories);
        notifyDataSetChanged();
    }

    public void addCategory(CommonCategorySelector selector) {
        items.add(selector);
        notifyDataSetChanged();
    }

    public void clearCategories() {
        items.clear();
    }

    /**
     * Bounds-checked lookup: it returns null for a negative position or one at or past the size,
     * e.g. position 3 in a 3-entry list.
     */
    public Object getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    public RecyclerView.Adapter getNestedAdapter() {
        return nestedAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ads map to 111 or 222. A selector maps to its CategoryType ordinal and is also stored in
     * selectedCategory. A null entry (out of range) maps to 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);

        if (object instanceof UnifiedNativeAd) {
            return TYPE_NATIVE_AD;
        } else if (object instanceof AdView) {
            return TYPE_BANNER_AD;
        } else {
            if (object != null) {
                selectedCategory = (CommonCategorySelector) object;
                CategoryType categoryType = selectedCategory.getCategoryType();
                return categoryType.ordinal();
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);

        if (item != null) {
            int viewType = getItemViewType(position);
            String message = "onBindViewHolder: viewType: " + viewType + " : position: " + position;

            // Ad entries get no binding here; only category entries reach the CategoryViewHolder
            // cast below.
            if (viewType == TYPE_NATIVE_AD || viewType == TYPE_BANNER_AD) {
                // ad rows are not bound here
            } else {
                // AdMob category types also land here; their AdViewHolder can be assigned to
                // CategoryViewHolder, as onCreateViewHolder's holder variable requires.
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                final CommonCategorySelector selector = (CommonCategorySelector) item;
                categoryViewHolder.setCategory(selector);

                // The type is compared by enum name, ignoring case. When this check and the
                // recommendation check both match rows in one list, whichever row binds last owns
                // nestedAdapter.
                if (CategoryType.TYPE_CONTINUE_WATCH.name().equalsIgnoreCase(selector.getCategoryType().name())) {
                    if (categoryViewHolder.getAdapter() != null) {
                        nestedAdapter = categoryViewHolder.getAdapter();
                    }
                }

                if (CategoryType.TYPE_RECOMMENDATION.name().equalsIgnoreCase(selector.getCategoryType().name())) {
                    if (categoryViewHolder.getAdapter() != null) {
                        nestedAdapter = categoryViewHolder.getAdapter();
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AdViewHolder is stored in this CategoryViewHolder variable, so it is a subtype and gets
        // the same listeners below.
        CategoryViewHolder holder = null;

        // Both AdMob category types and ad items use the banner container with AdViewHolder.
        // Every other type comes from ViewHolderFactory.
        if (viewType == CategoryType.TYPE_ADMOB_MULTIPLE_ADS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            holder = new AdViewHolder(view);
        }
        if (viewType == CategoryType.TYPE_ADMOB_FIXED_POS_SINGLE_ADS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            holder = new AdViewHolder(view);
        }

        if (viewType == TYPE_NATIVE_AD || viewType == TYPE_BANNER_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            holder = new AdViewHolder(view);
        }

        if (holder == null) {
            // Any remaining code is treated as a CategoryType ordinal; for example, viewType 3
            // becomes CategoryType.values()[3].
            holder = ViewHolderFactory.create(parent, CategoryType.values()[viewType]);
        }

        if (holder != null) {
            // Every holder, ad holders included, reports selections to the HomeCategoryView and
            // routes clicks through onItemClicked with the clicked position.
            holder.setListener(selectionListener);
            holder.setClickListener(position -> onItemClicked(position));
        }

        return holder;
    }
}
