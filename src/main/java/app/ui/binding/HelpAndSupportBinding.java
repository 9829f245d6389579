/*
 * Binds the help and support screen: a scrolling root that holds an included action bar, a list
 * and two text views. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates the screen layout and passes the tree to bind. bind finds each
 * child by ID, wraps the action bar in its own binding, and throws at the first missing ID. The
 * constructor stores the views in final fields, which are then read through getRoot and the public
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class HelpAndSupportBinding implements ViewBinding {
    @NonNull
    public final RecyclerView helpList;
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final CustomTextViewMedium appVersionText;

    @NonNull
    public final CustomTextViewRegular supportText;


    public HelpAndSupportBinding(@NonNull NestedScrollView rootView,
            @NonNull ActionBarBinding actionBar,
            @NonNull RecyclerView helpList,
            @NonNull CustomTextViewMedium appVersionText,
            @NonNull CustomTextViewRegular supportText) {
        this.root = rootView;
        this.actionBar = actionBar;
        this.helpList = helpList;
        this.appVersionText = appVersionText;
        this.supportText = supportText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root takes no layout parameters from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpAndSupportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_and_support, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return HelpAndSupportBinding.bind(root);
    }

    @NonNull
    public static HelpAndSupportBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.llActionbar;
            View llActionbar = rootView.findViewById(id);
            if (llActionbar == null) {
                break missingId;
            }
            // The action bar binding is built before the remaining lookups, so any failure inside
            // ActionBarBinding.bind happens before the list and text views are looked up.
            ActionBarBinding binding_llActionbar = ActionBarBinding.bind(llActionbar);

            id = R.id.rvHelpAndSupport;
            RecyclerView rvHelpAndSupport = rootView.findViewById(id);
            if (rvHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            CustomTextViewMedium tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvSupport;
            CustomTextViewRegular tvSupport = rootView.findViewById(id);
            if (tvSupport == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, with the action bar before the list;
            // the fields are declared in a different order.
            return new HelpAndSupportBinding((NestedScrollView) rootView, binding_llActionbar, rvHelpAndSupport,
                    tvAppVersion, tvSupport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the ID assigned just before the failing lookup, so the message names the first
        // view missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
