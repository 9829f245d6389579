/*
 * Inflates the user vote dialog layout and binds its close control, its upvote and downvote labels
 * and their containers under a ConstraintLayout root. bind looks up views whose IDs carry ib and
 * layoutIb prefixes and hands them to the constructor, which stores them under different field
 * names. A RelativeLayout with ID rlDialogFragmentUserVote must also exist for bind to succeed.
 * The first missing ID in lookup order ends bind with a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

public final class UserVoteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibCloseDialog;

  @NonNull
  public final LinearLayout closeDialogHolder;

  @NonNull
  public final CustomTextViewBold downvote;

  @NonNull
  public final CustomTextViewBold upvote;

  @NonNull
  public final LinearLayout downvoteLayout;

  @NonNull
  public final LinearLayout upvoteLayout;

  /**
   * Arguments run close icon, close holder, downvote, upvote, the two matching layouts, then the
   * RelativeLayout. Swapping the same-typed downvote and upvote arguments, or their layouts, would
   * still compile but would cross the two controls.
   */
  public UserVoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibCloseDialog, @NonNull LinearLayout closeDialogHolder,
      @NonNull CustomTextViewBold downvote, @NonNull CustomTextViewBold upvote,
      @NonNull LinearLayout downvoteLayout, @NonNull LinearLayout upvoteLayout,
      @NonNull RelativeLayout rlDialogFragmentUserVote) {
    this.rootView = rootView;
    this.ibCloseDialog = ibCloseDialog;
    this.closeDialogHolder = closeDialogHolder;
    this.downvote = downvote;
    this.upvote = upvote;
    this.downvoteLayout = downvoteLayout;
    this.upvoteLayout = upvoteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout root that bind
    // casts; the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_user_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVoteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibCloseDialog;
      ImageView ibCloseDialog = rootView.findViewById(id);
      if (ibCloseDialog == null) {
        break missingId;
      }

      // This view is stored as closeDialogHolder. The R.id names and the field names differ, so a
      // search for one will not find the other.
      id = R.id.ibCloseDialogHolder;
      LinearLayout ibCloseDialogHolder = rootView.findViewById(id);
      if (ibCloseDialogHolder == null) {
        break missingId;
      }

      // The declared type decides the cast: the views under ibDownvote and ibUpvote must be
      // CustomTextViewBold in the layout, or these lines throw ClassCastException.
      id = R.id.ibDownvote;
      CustomTextViewBold ibDownvote = rootView.findViewById(id);
      if (ibDownvote == null) {
        break missingId;
      }

      id = R.id.ibUpvote;
      CustomTextViewBold ibUpvote = rootView.findViewById(id);
      if (ibUpvote == null) {
        break missingId;
      }

      // layoutIbDownvote and layoutIbUpvote become downvoteLayout and upvoteLayout, matched by
      // position in the constructor call.
      id = R.id.layoutIbDownvote;
      LinearLayout layoutIbDownvote = rootView.findViewById(id);
      if (layoutIbDownvote == null) {
        break missingId;
      }

      id = R.id.layoutIbUpvote;
      LinearLayout layoutIbUpvote = rootView.findViewById(id);
      if (layoutIbUpvote == null) {
        break missingId;
      }

      // Checked last, so a missing RelativeLayout is reported only after every vote and close view
      // was found.
      id = R.id.rlDialogFragmentUserVote;
      RelativeLayout rlDialogFragmentUserVote = rootView.findViewById(id);
      if (rlDialogFragmentUserVote == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all seven lookups succeed.
      return new UserVoteDialogBinding((ConstraintLayout) rootView, ibCloseDialog,
          ibCloseDialogHolder, ibDownvote, ibUpvote, layoutIbDownvote, layoutIbUpvote,
          rlDialogFragmentUserVote);
    }
    // getResourceName gives the package:type/entry form of the failed id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
