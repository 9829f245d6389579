/*
 * Landscape grid cell that shows a content item's thumbnail, a premium tag and a click handler.
 * The constructor applies theme layout once through a ThemeDualLayoutBinder that receives only the
 * landscape binding. Each bind then rewires the click, sets the tag's visibility and loads the
 * thumbnail image.
 */
package app.ui.adapter.promo;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.model.ContentListItem;

import app.ui.binding.LandscapeGridCellBinding;
import app.ui.home.widget.adapter.BaseViewHolder;
import app.ui.theme.ThemeDualLayoutBinder;
import app.abtesting.ImageUrls;
import app.abtesting.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeThumbViewHolder extends BaseViewHolder<ContentListItem> {

    public final LandscapeGridCellBinding binding;
    public final Function1<ContentListItem, Unit> callback;

    public LandscapeThumbViewHolder(@NonNull LandscapeGridCellBinding binding,
                                    @NonNull Function1<? super ContentListItem, Unit> callback) {
        super(binding);
        this.binding = binding;
        this.callback = (Function1<ContentListItem, Unit>) callback;
        // Theme layout runs once per holder at construction, not on every bind; the null first
        // argument leaves the portrait slot empty.
        ThemeDualLayoutBinder loader = createLoader();
        loader.apply();
    }

    @Override
    public void bind(@NonNull ContentListItem item) {
        bindItem(item, binding, callback);
    }

    public ThemeDualLayoutBinder createLoader() {
        return new ThemeDualLayoutBinder(null, binding);
    }

    public final void bindItem(ContentListItem item, LandscapeGridCellBinding binding, Function1<? super ContentListItem, Unit> callback) {
        // The listener captures the current item, so a recycled cell reports the item now bound,
        // not an earlier one.
        binding.getRoot().setOnClickListener(view -> callback.invoke(item));
        // Both branches are needed because cells are reused; showing the tag without ever hiding
        // it would leave stale tags on non-premium items.
        if (item.isPremium()) {
            ViewExtensionsKt.show(binding.llPrimeTag.viewPrimeTag);
        } else {
            ViewExtensionsKt.hide(binding.llPrimeTag.viewPrimeTag);
        }
        // Loads into the landscape image view with false as the last flag, while the portrait grid
        // holder passes true.
        ImageUrls.instance.loadContentImage(item,
                binding.ivThumbGridWidgetLand.getContext(), binding.ivThumbGridWidgetLand, false
        );
    }
}
