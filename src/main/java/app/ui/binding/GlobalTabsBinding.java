/*
 * Binds a layout whose RelativeLayout root holds the global TabLayout. There is no inflate, so the
 * caller passes an inflated root. bind checks only the tab id and throws a NullPointerException
 * naming tabLayoutGlobal when it is absent; it uses a direct check rather than a labeled block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Layout com as abas globais
 */
public final class GlobalTabsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabLayout;

    public GlobalTabsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appBar,
            @NonNull TabLayout tabLayoutGlobal) {
        this.root = rootView;
        this.tabLayout = tabLayoutGlobal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GlobalTabsBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root of another type fails with
        // ClassCastException before the tab check runs.
        RelativeLayout appBar = (RelativeLayout) rootView;
        TabLayout tabLayoutGlobal =
                rootView.findViewById(R.id.tabLayoutGlobal);
        if (tabLayoutGlobal == null) {
            // Only one view is required, so the id name is given directly instead of through a
            // tracked variable.
            String missingId = rootView.getResources().getResourceName(R.id.tabLayoutGlobal);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new GlobalTabsBinding((RelativeLayout) rootView, appBar, tabLayoutGlobal);
    }
}
