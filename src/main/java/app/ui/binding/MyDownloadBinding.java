/*
 * Typed access to the downloads screen built from fragment_my_download. It exposes a login button,
 * a delete-videos card with its inner layout, icon and text, an edit icon, the list RecyclerView,
 * an empty-state layout, and title and hint texts. inflate creates the view and delegates to bind,
 * which checks eleven ids in a fixed order and returns the binding or throws, naming the first id
 * it cannot find. Eight of the ten exposed views carry a second field name that shares the same
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class MyDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CardView btnDeleteVideos;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivEditDownloadList;

  @NonNull
  public final LinearLayout llDeleteVideos;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlEmptyContentsUI is typed as a LinearLayout. The view with that id must be a LinearLayout, or
   * assigning the lookup result in bind raises ClassCastException.
   */
  @NonNull
  public final LinearLayout rlEmptyContentsUI;

  @NonNull
  public final CustomTextViewRegular tvDeleteVideos;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyDownloadHint;

  /**
   * The fields from here down duplicate earlier ones. editIcon is ivEditDownloadList, loginButton
   * is btLogin, deleteVideosCard is btnDeleteVideos, myDownloadTitle is tvMyDownload,
   * deleteVideosLayout is llDeleteVideos, deleteVideosText is tvDeleteVideos, emptyContentsLayout
   * is rlEmptyContentsUI, and myDownloadHint is tvMyDownloadHint.
   */
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CardView deleteVideosCard;

  @NonNull
  public final TextView myDownloadTitle;

  @NonNull
  public final LinearLayout deleteVideosLayout;

  @NonNull
  public final CustomTextViewRegular deleteVideosText;

  @NonNull
  public final LinearLayout emptyContentsLayout;

  @NonNull
  public final TextView myDownloadHint;

  public MyDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull CardView btnDeleteVideos, @NonNull ImageView ivDeleteButton,
      @NonNull ImageView ivEditDownloadList, @NonNull LinearLayout llDeleteVideos,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDownloadIconWrapper,
      @NonNull LinearLayout rlEmptyContentsUI, @NonNull CustomTextViewRegular tvDeleteVideos,
      @NonNull TextView tvMyDownload, @NonNull TextView tvMyDownloadHint) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btnDeleteVideos = btnDeleteVideos;
    this.ivDeleteButton = ivDeleteButton;
    this.ivEditDownloadList = ivEditDownloadList;
    this.llDeleteVideos = llDeleteVideos;
    this.recyclerView = recyclerView;
    this.rlEmptyContentsUI = rlEmptyContentsUI;
    this.tvDeleteVideos = tvDeleteVideos;
    this.tvMyDownload = tvMyDownload;
    this.tvMyDownloadHint = tvMyDownloadHint;
    this.editIcon = ivEditDownloadList;
    this.loginButton = btLogin;
    this.deleteVideosCard = btnDeleteVideos;
    this.myDownloadTitle = tvMyDownload;
    this.deleteVideosLayout = llDeleteVideos;
    this.deleteVideosText = tvDeleteVideos;
    this.emptyContentsLayout = rlEmptyContentsUI;
    this.myDownloadHint = tvMyDownloadHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDownloadBinding bind(@NonNull View rootView) {
    // id always holds the id being checked. If only tvMyDownloadHint is missing, ten lookups
    // succeed, the eleventh breaks out, and the exception names tvMyDownloadHint.
    int id;
    missingId: {
      id = R.id.btLogin;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideos;
      CardView btnDeleteVideos = rootView.findViewById(id);
      if (btnDeleteVideos == null) {
        break missingId;
      }

      id = R.id.ivDeleteButton;
      ImageView ivDeleteButton = rootView.findViewById(id);
      if (ivDeleteButton == null) {
        break missingId;
      }

      id = R.id.ivEditDownloadList;
      ImageView ivEditDownloadList = rootView.findViewById(id);
      if (ivEditDownloadList == null) {
        break missingId;
      }

      id = R.id.llDeleteVideos;
      LinearLayout llDeleteVideos = rootView.findViewById(id);
      if (llDeleteVideos == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlDownloadIconWrapper is required by bind although no field holds it. Removing that id
      // from the layout makes every bind of this screen throw.
      id = R.id.rlDownloadIconWrapper;
      RelativeLayout rlDownloadIconWrapper = rootView.findViewById(id);
      if (rlDownloadIconWrapper == null) {
        break missingId;
      }

      id = R.id.rlEmptyContentsUI;
      LinearLayout rlEmptyContentsUI = rootView.findViewById(id);
      if (rlEmptyContentsUI == null) {
        break missingId;
      }

      id = R.id.tvDeleteVideos;
      CustomTextViewRegular tvDeleteVideos = rootView.findViewById(id);
      if (tvDeleteVideos == null) {
        break missingId;
      }

      id = R.id.tvMyDownload;
      TextView tvMyDownload = rootView.findViewById(id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tvMyDownloadHint;
      TextView tvMyDownloadHint = rootView.findViewById(id);
      if (tvMyDownloadHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root raises ClassCastException after
      // all eleven lookups have passed.
      return new MyDownloadBinding((RelativeLayout) rootView, btLogin, btnDeleteVideos,
          ivDeleteButton, ivEditDownloadList, llDeleteVideos, recyclerView, rlDownloadIconWrapper,
          rlEmptyContentsUI, tvDeleteVideos, tvMyDownload, tvMyDownloadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
