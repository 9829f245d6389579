/*
 * Binds a title row whose LinearLayout root holds two text views. bind finds both by ID and throws
 * at the first one missing, naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class PackageTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView packageTitle;

    @NonNull
    public final TextView pkgTitleBuying;

    /**
     * titleText is not a separate view: the constructor sets it to the same TextView as
     * packageTitle, so a change made through either name affects one widget.
     */
    @NonNull
    public final TextView titleText;

    public PackageTitleBinding(@NonNull LinearLayout root, @NonNull TextView packageTitle,
            @NonNull TextView pkgTitleBuying) {
        this.root = root;
        this.packageTitle = packageTitle;
        this.pkgTitleBuying = pkgTitleBuying;
        this.titleText = packageTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PackageTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            id = R.id.tvPackageTitle;
            TextView tvPackageTitle = rootView.findViewById(R.id.tvPackageTitle);
            if (tvPackageTitle == null) {
                break missingId;
            }

            id = R.id.tvPkgTitleBuying;
            TextView pkgTitleBuying = rootView.findViewById(R.id.tvPkgTitleBuying);
            if (pkgTitleBuying == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout; it runs only after both text views are found.
            return new PackageTitleBinding((LinearLayout) rootView, tvPackageTitle, pkgTitleBuying);
        }
        // id holds whichever of the two IDs was looked up last, which is the one that came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
