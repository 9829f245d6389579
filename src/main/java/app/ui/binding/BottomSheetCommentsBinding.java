/*
 * Holds direct references to the views of the bottom_sheet_comments layout: a comment list, a
 * message entry row and a progress row. inflate creates the tree and passes its root to bind. bind
 * resolves ten children by ID in a fixed order and builds the included header through
 * SheetHeaderBinding. The first ID it cannot find ends binding with a NullPointerException. Three
 * views are exposed under two field names that point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class BottomSheetCommentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final EditText etTypedMessage;

  @NonNull
  public final ImageButton ibSendMessage;

  /**
   * Nested binding for the included header, built by SheetHeaderBinding.bind over the include's
   * root view.
   */
  @NonNull
  public final SheetHeaderBinding inHeaderBottom;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llProgressMessage;

  @NonNull
  public final LinearLayout llTypeMessage;

  @NonNull
  public final RelativeLayout rlListHolder;

  @NonNull
  public final RecyclerView rvCommentMessages;

  @NonNull
  public final TextView tvProgressMessage;

  /**
   * Always the same RecyclerView as rvCommentMessages, so an adapter set through either name is
   * seen through both.
   */
  @NonNull
  public final RecyclerView commentList;

  /**
   * Second reference to inHeaderBottom.
   */
  @NonNull
  public final SheetHeaderBinding headerBottom;

  /**
   * Second reference to llProgressMessage; showing or hiding it through either name acts on one
   * view.
   */
  @NonNull
  public final LinearLayout progressMessageLayout;

  // the progress bar is required but not kept
  public BottomSheetCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ContentLoadingProgressBar clProgressBar,
      @NonNull EditText etTypedMessage, @NonNull ImageButton ibSendMessage,
      @NonNull SheetHeaderBinding inHeaderBottom, @NonNull LinearLayout llBottomSheet,
      @NonNull LinearLayout llProgressMessage, @NonNull LinearLayout llTypeMessage,
      @NonNull RelativeLayout rlListHolder, @NonNull RecyclerView rvCommentMessages,
      @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.etTypedMessage = etTypedMessage;
    this.ibSendMessage = ibSendMessage;
    this.inHeaderBottom = inHeaderBottom;
    this.llBottomSheet = llBottomSheet;
    this.llProgressMessage = llProgressMessage;
    this.llTypeMessage = llTypeMessage;
    this.rlListHolder = rlListHolder;
    this.rvCommentMessages = rvCommentMessages;
    this.tvProgressMessage = tvProgressMessage;
    // These three alias assignments reuse constructor arguments. Any change to the parameter list
    // must keep each alias paired with its original.
    this.commentList = rvCommentMessages;
    this.headerBottom = inHeaderBottom;
    this.progressMessageLayout = llProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView to succeed. With false, the
    // caller adds the returned root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The top-level ConstraintLayout is cast and used as the bottom sheet itself. A root of
      // another type throws ClassCastException before any ID check.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.clProgressBar;
      // The progress bar must be present even though the constructor drops it, so a layout without
      // it still fails to bind.
      ContentLoadingProgressBar clProgressBar = rootView.findViewById(id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.etTypedMessage;
      EditText etTypedMessage = rootView.findViewById(id);
      if (etTypedMessage == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = rootView.findViewById(id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.inHeaderBottom;
      // Fetched as a plain View and handed to SheetHeaderBinding.bind, which builds the nested
      // binding the holder keeps.
      View inHeaderBottom = rootView.findViewById(id);
      if (inHeaderBottom == null) {
        break missingId;
      }
      SheetHeaderBinding binding_inHeaderBottom = SheetHeaderBinding.bind(inHeaderBottom);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = rootView.findViewById(id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.llProgressMessage;
      LinearLayout llProgressMessage = rootView.findViewById(id);
      if (llProgressMessage == null) {
        break missingId;
      }

      id = R.id.llTypeMessage;
      LinearLayout llTypeMessage = rootView.findViewById(id);
      if (llTypeMessage == null) {
        break missingId;
      }

      id = R.id.rlListHolder;
      RelativeLayout rlListHolder = rootView.findViewById(id);
      if (rlListHolder == null) {
        break missingId;
      }

      id = R.id.rvCommentMessages;
      RecyclerView rvCommentMessages = rootView.findViewById(id);
      if (rvCommentMessages == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = rootView.findViewById(id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // bottomSheet is passed twice, filling both rootView and bottomSheet.
      return new BottomSheetCommentsBinding(bottomSheet, bottomSheet,
          clProgressBar, etTypedMessage, ibSendMessage, binding_inHeaderBottom, llBottomSheet,
          llProgressMessage, llTypeMessage, rlListHolder, rvCommentMessages, tvProgressMessage);
    }
    // Reached only through a break, with id holding the last ID tried. For example, a layout
    // lacking rlListHolder yields a message ending in id/rlListHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
