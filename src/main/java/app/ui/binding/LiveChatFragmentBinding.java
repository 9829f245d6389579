/*
 * Binds a layout rooted in a ConstraintLayout to typed fields for its sixteen child views: a
 * Button, a ContentLoadingProgressBar, a CardView, an EditText, two ImageButtons, four
 * LinearLayouts, a RelativeLayout, a RecyclerView and four TextViews. inflate creates the layout
 * and always passes the result to bind. bind resolves each child by id in a fixed order and builds
 * the binding only when every one is present. A missing child stops binding with a
 * NullPointerException carrying that child's resource name. Two extra fields give second names to
 * views that are already bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class LiveChatFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBongoLogin;

  @NonNull
  public final ContentLoadingProgressBar clProgressBar;

  @NonNull
  public final CardView cvTopbar;

  @NonNull
  public final EditText etTypedMessage;

  @NonNull
  public final ImageButton ibCloseChat;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final LinearLayout llAfterLoginView;

  @NonNull
  public final LinearLayout llBeforeLoginView;

  @NonNull
  public final LinearLayout llProgressMessage;

  @NonNull
  public final LinearLayout llTypeMessage;

  @NonNull
  public final RelativeLayout rlListHolder;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final TextView tvLabelLiveChat;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvWelcomeMessage;

  /**
   * closeButton is the same ImageButton object as ibCloseChat, assigned from one constructor
   * argument.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * loginButton is the same Button object as btnBongoLogin.
   */
  @NonNull
  public final Button loginButton;

  public LiveChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBongoLogin,
      @NonNull ContentLoadingProgressBar clProgressBar, @NonNull CardView cvTopbar,
      @NonNull EditText etTypedMessage, @NonNull ImageButton ibCloseChat,
      @NonNull ImageButton ibSendMessage, @NonNull LinearLayout llAfterLoginView,
      @NonNull LinearLayout llBeforeLoginView, @NonNull LinearLayout llProgressMessage,
      @NonNull LinearLayout llTypeMessage, @NonNull RelativeLayout rlListHolder,
      @NonNull RecyclerView rvChatMessages, @NonNull TextView tvLabelLiveChat,
      @NonNull TextView tvLoginLabel, @NonNull TextView tvProgressMessage,
      @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.btnBongoLogin = btnBongoLogin;
    this.clProgressBar = clProgressBar;
    this.cvTopbar = cvTopbar;
    this.etTypedMessage = etTypedMessage;
    this.ibCloseChat = ibCloseChat;
    this.ibSendMessage = ibSendMessage;
    this.llAfterLoginView = llAfterLoginView;
    this.llBeforeLoginView = llBeforeLoginView;
    this.llProgressMessage = llProgressMessage;
    this.llTypeMessage = llTypeMessage;
    this.rlListHolder = rlListHolder;
    this.rvChatMessages = rvChatMessages;
    this.tvLabelLiveChat = tvLabelLiveChat;
    this.tvLoginLabel = tvLoginLabel;
    this.tvProgressMessage = tvProgressMessage;
    this.tvWelcomeMessage = tvWelcomeMessage;
    // The alias fields are filled from the same arguments as their originals, so each pair always
    // refers to one object.
    this.closeButton = ibCloseChat;
    this.loginButton = btnBongoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which is what bind
    // needs, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout has btnBongoLogin but lacks clProgressBar, the block breaks with
    // id set to R.id.clProgressBar. None of the fourteen later lookups runs.
    missingId: {
      id = R.id.btnBongoLogin;
      Button btnBongoLogin = rootView.findViewById(id);
      if (btnBongoLogin == null) {
        break missingId;
      }

      id = R.id.clProgressBar;
      ContentLoadingProgressBar clProgressBar = rootView.findViewById(id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.cvTopbar;
      CardView cvTopbar = rootView.findViewById(id);
      if (cvTopbar == null) {
        break missingId;
      }

      id = R.id.etTypedMessage;
      EditText etTypedMessage = rootView.findViewById(id);
      if (etTypedMessage == null) {
        break missingId;
      }

      id = R.id.ibCloseChat;
      ImageButton ibCloseChat = rootView.findViewById(id);
      if (ibCloseChat == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = rootView.findViewById(id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.llAfterLoginView;
      LinearLayout llAfterLoginView = rootView.findViewById(id);
      if (llAfterLoginView == null) {
        break missingId;
      }

      id = R.id.llBeforeLoginView;
      LinearLayout llBeforeLoginView = rootView.findViewById(id);
      if (llBeforeLoginView == null) {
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

      id = R.id.rvChatMessages;
      RecyclerView rvChatMessages = rootView.findViewById(id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.tvLabelLiveChat;
      TextView tvLabelLiveChat = rootView.findViewById(id);
      if (tvLabelLiveChat == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      TextView tvLoginLabel = rootView.findViewById(id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = rootView.findViewById(id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = rootView.findViewById(id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException here
      // even after all children were found.
      return new LiveChatFragmentBinding((ConstraintLayout) rootView, btnBongoLogin,
          clProgressBar, cvTopbar, etTypedMessage, ibCloseChat, ibSendMessage, llAfterLoginView,
          llBeforeLoginView, llProgressMessage, llTypeMessage, rlListHolder, rvChatMessages,
          tvLabelLiveChat, tvLoginLabel, tvProgressMessage, tvWelcomeMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
