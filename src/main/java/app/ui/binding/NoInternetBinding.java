/*
 * Inflates or binds a no-internet screen: a LinearLayout root wrapping a nested error layout
 * binding. The one-argument inflate calls the three-argument one with no parent and no attaching.
 * That one inflates, adds the root to the parent on request, and passes it to bind, which finds
 * the error view by id and wraps it, or throws naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorLayoutBinding2 networkError;

  public NoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding2 networkError) {
    this.rootView = rootView;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    missingId: {
      id = R.id.viewNetworkError;
      View viewNetworkError = rootView.findViewById(id);
      if (viewNetworkError == null) {
        break missingId;
      }
      // Views missing inside the error view are reported by ErrorLayoutBinding2.bind, not by this
      // method.
      ErrorLayoutBinding2 binding_viewNetworkError = ErrorLayoutBinding2.bind(viewNetworkError);

      return new NoInternetBinding((LinearLayout) rootView, binding_viewNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
