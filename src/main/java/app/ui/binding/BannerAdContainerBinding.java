/*
 * Binds the banner_ad_container layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID and stores
 * the views in final fields. If a child is absent, binding stops with a NullPointerException that
 * names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class BannerAdContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final View viewSpace;

  // rootLayout is the same view as rootView and is not kept
  public BannerAdContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout adViewContainer,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent supplies layout params but the view is not
    // added twice. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.banner_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the child that was not found. For example, if ll_adView resolves but viewSpace does
    // not, id holds R.id.viewSpace when the message is built.
    missingId: {
      // The root is cast, not looked up. A root of another type fails here with ClassCastException
      // rather than the missing-ID error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_adView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new BannerAdContainerBinding(rootLayout, rootLayout, llAdView, viewSpace);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
