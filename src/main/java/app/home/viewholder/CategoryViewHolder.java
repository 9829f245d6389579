/*
 * Base class for the home-screen row holders: setCategory binds a category selector, and the two
 * nullable listeners are stored here for subclasses to call back, HomeCategoryView for content
 * events and ErrorCodeListener for the row's position.
 */
package app.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;

import app.home.contract2.HomeCategoryView;
import h.d.b.n.view.ErrorCodeListener;

public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    public HomeCategoryView listener;
    @Nullable
    public ErrorCodeListener clickListener;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setCategory(CommonCategorySelector category);

    public void setListener(@Nullable HomeCategoryView listener) {
        this.listener = listener;
    }

    public void setClickListener(@Nullable ErrorCodeListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public HomeCategoryView getListener() {
        return listener;
    }

    @Nullable
    public ErrorCodeListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return null;
    }
}
