/*
 * Binds activity_nav_host_base, keeping only its ConstraintLayout root; no child views are looked
 * up. inflate creates the layout detached and passes it to bind, which checks for null and casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

import java.util.Objects;

/**
 * Layout que é inserida as fragment
 */
public final class NavHostBaseActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public NavHostBaseActivityBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NavHostBaseActivityBinding bind(@NonNull View rootView) {
        // A plain cast of null would succeed and store null, so requireNonNull stops a null root
        // here with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // A root of another type throws ClassCastException.
        return new NavHostBaseActivityBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static NavHostBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHostBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind; addView attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.activity_nav_host_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
