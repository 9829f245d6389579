/*
 * Binds fragment_content_selector, whose RelativeLayout root holds a RecyclerView list and a
 * TabLayout. inflate creates the layout without attaching it and delegates to bind. bind looks up
 * the list first, then the tabs, and returns only when both exist. If either is missing, it throws
 * a NullPointerException named after the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Seleção de conteúdo com uma lista e abas
 */
public final class ContentSelectorBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Filled from R.id.rvContentSelector; the field name differs from the id, so search the layout
     * by the id name.
     */
    @NonNull
    public final RecyclerView contentList;

    /**
     * Filled from R.id.tabLayoutCatchTv, again under a different field name.
     */
    @NonNull
    public final TabLayout tabLayout;

    public ContentSelectorBinding2(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvContentSelector, @NonNull TabLayout tabLayoutCatchTv) {
        this.root = rootView;
        this.contentList = rvContentSelector;
        this.tabLayout = tabLayoutCatchTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentSelectorBinding2 bind(@NonNull View rootView) {
        // id is updated before each lookup; a missing tab layout after a found list reports
        // id/tabLayoutCatchTv.
        int id;
        missingId: {
            id = R.id.rvContentSelector;
            RecyclerView rvContentSelector = rootView.findViewById(R.id.rvContentSelector);
            if (rvContentSelector != null) {
                id = R.id.tabLayoutCatchTv;
                TabLayout tabLayoutCatchTv = rootView.findViewById(R.id.tabLayoutCatchTv);
                if (tabLayoutCatchTv != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new ContentSelectorBinding2((RelativeLayout) rootView,
                            rvContentSelector, tabLayoutCatchTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContentSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_content_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
