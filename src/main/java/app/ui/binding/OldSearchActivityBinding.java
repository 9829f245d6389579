/*
 * Binds a search layout rooted in a RelativeLayout to typed fields. Two children are included
 * layouts: bind finds each one's root by id and wraps it in its own binding, SearchBarBinding or
 * ErrorLayoutBinding. Those nested bind calls run inside this class's bind, in step with the other
 * lookups. The remaining children are plain views looked up by id. The first one missing stops
 * binding with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public final class OldSearchActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * actionbar and layoutError hold the nested binding objects built by bind, not the raw included
   * views.
   */
  @NonNull
  public final SearchBarBinding actionbar;

  @NonNull
  public final Button btnToHome;

  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final RelativeLayout rlNoItem;

  @NonNull
  public final RecyclerView rvSearchData;

  @NonNull
  public final CustomTextViewMedium tvTitle;

  public OldSearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull SearchBarBinding actionbar,
      @NonNull Button btnToHome, @NonNull ImageView ivNoItem,
      @NonNull ErrorLayoutBinding layoutError, @NonNull RelativeLayout rlNoItem,
      @NonNull RecyclerView rvSearchData, @NonNull CustomTextViewMedium tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnToHome = btnToHome;
    this.layoutError = layoutError;
    this.rlNoItem = rlNoItem;
    this.rvSearchData = rvSearchData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found. Any exception thrown by
      // SearchBarBinding.bind leaves this method at once, before btnToHome is looked up.
      SearchBarBinding binding_actionbar = SearchBarBinding.bind(actionbar);

      id = R.id.btnToHome;
      Button btnToHome = rootView.findViewById(id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.ivNoItem;
      ImageView ivNoItem = rootView.findViewById(id);
      if (ivNoItem == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind likewise runs before rlNoItem, rvSearchData and tvTitle are
      // checked, so its failures come before a later missing id.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.rlNoItem;
      RelativeLayout rlNoItem = rootView.findViewById(id);
      if (rlNoItem == null) {
        break missingId;
      }

      id = R.id.rvSearchData;
      RecyclerView rvSearchData = rootView.findViewById(id);
      if (rvSearchData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // findViewById casts its generic result on assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking out of the block.
      CustomTextViewMedium tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OldSearchActivityBinding((RelativeLayout) rootView, binding_actionbar, btnToHome,
          ivNoItem, binding_layoutError, rlNoItem, rvSearchData, tvTitle);
    }
    // id still holds the value from the last assignment before the break, so the message names the
    // view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
