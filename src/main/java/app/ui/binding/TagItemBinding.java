/*
 * Binds a tag template: a LinearLayout root holding a title TextView. There is no inflate, so the
 * caller passes an inflated root. bind requires only tvTagTitle and throws a NullPointerException
 * naming it when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Template usado para as tags
 */
public final class TagItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tagTitle;

    /**
     * container, viewPrimeTag, primeTag, llPrimeTag and primeTagLayout are all the root
     * LinearLayout, so none of them is a separate child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout viewPrimeTag;

    @NonNull
    public final LinearLayout primeTag;

    @NonNull
    public final LinearLayout llPrimeTag;

    @NonNull
    public final LinearLayout primeTagLayout;

    /**
     * tagContainer is the same root cast in bind.
     */
    public TagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagTitle,
                                 @NonNull LinearLayout tagContainer) {
        this.root = rootView;
        this.tagTitle = tvTagTitle;
        this.container = tagContainer;
        this.viewPrimeTag = rootView;
        this.primeTag = rootView;
        this.llPrimeTag = rootView;
        this.primeTagLayout = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        // id is only ever set to R.id.tvTagTitle, so any failure message names that view.
        int id;
        missingId: {
            id = R.id.tvTagTitle;
            TextView tvTagTitle = rootView.findViewById(R.id.tvTagTitle);
            if (tvTagTitle != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout tagContainer = (LinearLayout) rootView;

                return new TagItemBinding((LinearLayout) rootView, tvTagTitle, tagContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
