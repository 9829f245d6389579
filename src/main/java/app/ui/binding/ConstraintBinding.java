/*
 * Binds a row layout's root and its children by id into final fields, so callers reach the views
 * without repeated lookups. inflate builds the row from the constraint layout and hands it to
 * bind. bind looks up poster, title, moreButton, viewPrimeTag and tvodTagContainer in that order,
 * and the first one absent ends the lookup with an exception naming that id. The two included tag
 * layouts are wrapped in their own bindings, whose bind calls check their children in turn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Holds the views of a favorites row: poster, title, more button and the premium and rental tags.
 * layoutRoot is the root itself; tvTitle, ivFavorite and primeTagContainer are the same objects as
 * title, moreButton and viewPrimeTag.
 */
public final class ConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TagItemBinding viewPrimeTag;

  @NonNull
  public final TagItemBinding primeTagContainer;

  @NonNull
  public final TvodTagBinding tvodTagContainer;

  /**
   * The constructor checks nothing; bind is the path that proves each view was found before it
   * gets here.
   */
  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster,
      @NonNull TextView title, @NonNull ImageView moreButton, @NonNull TagItemBinding viewPrimeTag,
      @NonNull TvodTagBinding tvodTagContainer) {
    this.rootView = rootView;
    this.layoutRoot = rootView;
    this.poster = poster;
    this.title = title;
    this.tvTitle = title;
    this.moreButton = moreButton;
    this.ivFavorite = moreButton;
    this.viewPrimeTag = viewPrimeTag;
    this.primeTagContainer = viewPrimeTag;
    this.tvodTagContainer = tvodTagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root takes no layout params from one, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked.
    View root = inflater.inflate(R.layout.constraint, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.viewPrimeTag;
      View viewPrimeTag = rootView.findViewById(id);
      if (viewPrimeTag == null) {
        break missingId;
      }
      // The included layout's root is wrapped here, and TagItemBinding.bind runs before
      // tvodTagContainer is looked up, so a failure inside it surfaces first.
      TagItemBinding binding_viewPrimeTag = TagItemBinding.bind(viewPrimeTag);

      id = R.id.tvodTagContainer;
      View tvodTagContainer = rootView.findViewById(id);
      if (tvodTagContainer == null) {
        break missingId;
      }
      TvodTagBinding binding_tvodTagContainer = TvodTagBinding.bind(tvodTagContainer);

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException instead.
      return new ConstraintBinding((ConstraintLayout) rootView, poster, title, moreButton,
          binding_viewPrimeTag, binding_tvodTagContainer);
    }
    // getResourceName gives the full package:type/entry form, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
