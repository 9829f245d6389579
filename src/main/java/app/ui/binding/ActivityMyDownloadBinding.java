/*
 * Holds typed references to the views of the activity_my_download layout: a RelativeLayout root
 * and a nested action bar binding. inflate creates the layout detached and passes its root to
 * bind. bind looks up the action bar wrapper and then the fragment container by id, and throws a
 * NullPointerException naming the first one it cannot find. getRoot hands back the root view for
 * display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Activity de downloads com a action bar e o container do fragment
 */
public final class ActivityMyDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ActionBarBinding actionBar;

    public ActivityMyDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull ActionBarBinding actionbarWrapper, @NonNull FragmentContainerView fcvDownload) {
        this.root = rootView;
        this.actionBar = actionbarWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null it names the view that
        // was absent; e.g. a missing fcvDownload leaves id at R.id.fcvDownload.
        int id;
        // Control leaves this labeled block normally only after a failed lookup; a complete lookup
        // returns from inside it.
        missingId: {
            id = R.id.actionbarWrapper;
            View actionbarWrapper = rootView.findViewById(R.id.actionbarWrapper);
            if (actionbarWrapper != null) {
                // The wrapper view gets its own binding object, which becomes the actionBar field.
                ActionBarBinding binding = ActionBarBinding.bind(actionbarWrapper);
                id = R.id.fcvDownload;
                FragmentContainerView fcvDownload = rootView.findViewById(R.id.fcvDownload);
                if (fcvDownload != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new ActivityMyDownloadBinding((RelativeLayout) rootView, binding, fcvDownload);
                }
            }
        }
        // getResourceName gives a name of the form package:id/entry, so the message ends with e.g.
        // id/actionbarWrapper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view stays detached, and the root's XML layout params get no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // is what bind needs; attaching is then done with addView only when asked.
        View root = inflater.inflate(R.layout.activity_my_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
