/*
 * Binds a CardView search bar holding an EditText for the query and two ImageViews, a search icon
 * and a sort icon. There is no inflate, so the caller passes an inflated root. bind requires
 * etSearch, ivSearchIcon and ivSortIcon in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Card view utilizada para pesquisar conteúdos
 */
public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * searchInput and etSearch are assigned the same argument, so they are one EditText.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView sortIcon;

    /**
     * sortIcon and sortButton both hold the ivSortIcon view.
     */
    @NonNull
    public final ImageView sortButton;

    @NonNull
    public final EditText etSearch;

    public SearchBarBinding2(@NonNull CardView rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSortIcon) {
        this.root = rootView;
        this.searchInput = etSearch;
        this.sortIcon = ivSortIcon;
        this.sortButton = ivSortIcon;
        this.etSearch = etSearch;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        // id tracks each lookup; with the text field present but no search icon, the message ends
        // with id/ivSearchIcon.
        int id;
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(R.id.etSearch);
            if (etSearch != null) {
                id = R.id.ivSearchIcon;
                ImageView ivSearchIcon = rootView.findViewById(R.id.ivSearchIcon);
                if (ivSearchIcon != null) {
                    id = R.id.ivSortIcon;
                    ImageView ivSortIcon = rootView.findViewById(R.id.ivSortIcon);
                    if (ivSortIcon != null) {
                        // The root must be a CardView, or this cast throws ClassCastException.
                        return new SearchBarBinding2((CardView) rootView, etSearch, ivSearchIcon,
                                ivSortIcon);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
