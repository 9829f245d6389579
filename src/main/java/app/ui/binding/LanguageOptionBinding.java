/*
 * Binds a language option row: a ConstraintLayout root with two ImageViews, a text view and a
 * plain View. There is no inflate, so the caller passes an inflated root. bind checks imageView2,
 * ivBanglaSelected, text and view in that order, and returns the binding only when all four exist.
 * Otherwise it throws a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

/**
 * Item de opção de idioma
 */
public final class LanguageOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * banglaSelected and ivBanglaSelected are both assigned the ivBanglaSelected view, so they are
     * one object.
     */
    @NonNull
    public final ImageView banglaSelected;

    /**
     * Found through the id constant androidx.media.R.id.text, not the app's own R class.
     */
    @NonNull
    public final CustomTextViewRegular label;

    /**
     * Found by R.id.view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivBanglaSelected;

    public LanguageOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView2, @NonNull ImageView ivBanglaSelected,
            @NonNull CustomTextViewRegular text, @NonNull View view) {
        this.root = rootView;
        this.banglaSelected = ivBanglaSelected;
        this.label = text;
        this.divider = view;
        this.ivBanglaSelected = ivBanglaSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LanguageOptionBinding bind(@NonNull View rootView) {
        // id tracks each lookup; with imageView2 present but ivBanglaSelected missing, the message
        // ends with id/ivBanglaSelected.
        int id;
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(R.id.imageView2);
            if (imageView2 != null) {
                id = R.id.ivBanglaSelected;
                ImageView ivBanglaSelected = rootView.findViewById(R.id.ivBanglaSelected);
                if (ivBanglaSelected != null) {
                    // This id comes from androidx.media.R, so a failure message reports that
                    // resource's name.
                    id = androidx.media.R.id.text;
                    CustomTextViewRegular text = rootView.findViewById(androidx.media.R.id.text);
                    if (text != null) {
                        id = R.id.view;
                        View view = rootView.findViewById(R.id.view);
                        if (view != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new LanguageOptionBinding((ConstraintLayout) rootView,
                                    imageView2, ivBanglaSelected, text, view);
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
