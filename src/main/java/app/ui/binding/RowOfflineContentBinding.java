/*
 * Binds one row of the offline content list, inflated from row_rv_offline_content with a CardView
 * as root. Either inflate overload creates the row and hands the root to bind. bind finds each
 * required child by id and throws, naming the first missing one. Otherwise bind passes all the
 * views to the constructor. The root serves as both rootView and cardView. Many fields are second
 * names for the same widgets, such as selectCheckBox for cbSelected and progressContainer for
 * rlProgressBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class RowOfflineContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCheckBox cbSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBar;

  @NonNull
  public final MaterialCheckBox selectCheckBox;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView logoIcon;

  public RowOfflineContentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialCheckBox cbSelected, @NonNull ImageView ivDelete, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPause, @NonNull ImageView ivRight,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout llParent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlProgressBar,
      @NonNull TextView tvDuration, @NonNull TextView tvExpire, @NonNull TextView tvSize,
      @NonNull TextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbSelected = cbSelected;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.ivPause = ivPause;
    this.ivRight = ivRight;
    this.llParent = llParent;
    this.progressBar = progressBar;
    this.rlProgressBar = rlProgressBar;
    this.tvDuration = tvDuration;
    this.tvExpire = tvExpire;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    // Each alias below refers to the same widget as the field it copies. Changing visibility, text
    // or listeners through either name affects one view.
    this.selectCheckBox = cbSelected;
    this.deleteIcon = ivDelete;
    this.progressContainer = rlProgressBar;
    this.pauseIcon = ivPause;
    this.titleText = tvTitle;
    this.sizeText = tvSize;
    this.expireText = tvExpire;
    this.durationText = tvDuration;
    this.logoIcon = ivLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, and the row is not added anywhere. Use the three-argument form to have a
    // parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams; the add below happens only when
    // asked for. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.row_rv_offline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfflineContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block gathers every required child. A break jumps to the throw with id set to
    // the failing lookup. For example, if cbSelected, ivDelete and ivLogo are found but ivPause is
    // not, id equals R.id.ivPause.
    missingId: {
      // The root is cast before any lookup and is not checked by id. A root that is not a CardView
      // fails here with ClassCastException, not the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.cbSelected;
      MaterialCheckBox cbSelected = rootView.findViewById(id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // linearLayout must exist for bind to succeed, although the constructor is given it without
      // storing it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llParent;
      ConstraintLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = rootView.findViewById(id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      // The first two arguments are the same root object, so getRoot() and cardView return one
      // CardView.
      return new RowOfflineContentBinding((CardView) rootView, cardView, cbSelected, ivDelete,
          ivLogo, ivPause, ivRight, linearLayout, llParent, progressBar, rlProgressBar, tvDuration,
          tvExpire, tvSize, tvTitle, viewBar);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message identifies the child by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
