/*
 * Portrait grid cell that shows a content item's thumbnail, a premium tag and a click handler. The
 * constructor applies theme layout once through a ThemeDualLayoutBinder that receives only the
 * portrait binding. Each bind then replaces the click listener, sets the tag's visibility and
 * loads the image.
 */
package app.ui.adapter.promo;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.model.ContentListItem;

import app.ui.binding.PortraitGridCellBinding;
import app.ui.home.widget.adapter.BaseViewHolder;
import app.ui.theme.ThemeDualLayoutBinder;
import app.abtesting.ImageUrls;
import app.abtesting.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbGridViewHolder extends BaseViewHolder<ContentListItem> {

    public final PortraitGridCellBinding binding;
    public final Function1<ContentListItem, Unit> callback;

    public ThumbGridViewHolder(@NonNull PortraitGridCellBinding binding,
                               @NonNull Function1<? super ContentListItem, Unit> callback) {
        super(binding);
        this.binding = binding;
        this.callback = (Function1<ContentListItem, Unit>) callback;
        // Applied once per holder when it is created, not on each bind.
        ThemeDualLayoutBinder loader = createLoader();
        loader.apply();
    }

    @Override
    public void bind(@NonNull ContentListItem item) {
        bindItem(item, binding, callback);
    }

    public ThemeDualLayoutBinder createLoader() {
        // The portrait binding goes in the first slot and null in the second, the reverse of the
        // landscape holder.
        return new ThemeDualLayoutBinder(binding, null);
    }

    public final void bindItem(ContentListItem item, PortraitGridCellBinding binding, Function1<? super ContentListItem, Unit> callback) {
        // A fresh listener per bind captures the current item, so a reused cell never reports the
        // item it showed before.
        binding.getRoot().setOnClickListener(view -> callback.invoke(item));
        // The tag is set in both directions because a recycled cell may still show it from a
        // premium item.
        if (item.isPremium()) {
            ViewExtensionsKt.show(binding.llPrimeTag.viewPrimeTag);
        } else {
            ViewExtensionsKt.hide(binding.llPrimeTag.viewPrimeTag);
        }
        // Uses true as the last flag, where the landscape holder passes false for its image.
        ImageUrls.instance.loadContentImage(item,
                binding.ivThumbGridWidget.getContext(), binding.ivThumbGridWidget, true
        );
    }
}
