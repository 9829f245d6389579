/*
 * Holds typed references to the views of one comment row so callers skip repeated findViewById
 * lookups. inflate builds the view from R.layout.row_comments_list, attaches it only when asked,
 * and hands it to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. Each of the four child views is exposed under two
 * field names that point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class CommentRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCommentOption;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * messageText, messageTimeText, optionsButton and userNameText are second names for tvMessage,
   * tvMessageTime, ibCommentOption and tvUserName. Each pair holds one view instance, so a change
   * made through either name shows through the other.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeText;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final TextView userNameText;

  public CommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCommentOption, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ibCommentOption = ibCommentOption;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvUserName = tvUserName;
    this.messageText = tvMessage;
    this.messageTimeText = tvMessageTime;
    this.optionsButton = ibCommentOption;
    this.userNameText = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters, while attaching is left
    // to the explicit addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view in
    // lookup order; if tvMessage is absent, the message names tvMessage even when tvMessageTime is
    // also absent.
    int id;
    missingId: {
      id = R.id.ibCommentOption;
      ImageButton ibCommentOption = rootView.findViewById(id);
      if (ibCommentOption == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new CommentRowBinding((ConstraintLayout) rootView, ibCommentOption, tvMessage,
          tvMessageTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
