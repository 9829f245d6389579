/*
 * Binds a language chooser screen inflated from fragment_language_chooser: a title text plus two
 * option rows, each handed to its own nested binding. inflate creates the view tree and delegates
 * to bind. bind checks ids in order and throws a NullPointerException naming the first one that
 * cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public final class LanguageChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LanguageOptionBinding languageBangla;

  @NonNull
  public final LanguageItemBinding languageEnglish;

  @NonNull
  public final CustomTextViewMedium title;

  public LanguageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LanguageOptionBinding languageBangla,
      @NonNull LanguageItemBinding languageEnglish, @NonNull CustomTextViewMedium title) {
    this.rootView = rootView;
    this.languageBangla = languageBangla;
    this.languageEnglish = languageEnglish;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // without attaching; addView attaches the view below only when asked. attachToParent true with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llBangla;
      View llBangla = rootView.findViewById(id);
      if (llBangla == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view for
      // llBangla. Any exception it throws is not caught here and leaves bind as is.
      LanguageOptionBinding languageBangla = LanguageOptionBinding.bind(llBangla);

      id = R.id.llEnglish;
      View llEnglish = rootView.findViewById(id);
      if (llEnglish == null) {
        break missingId;
      }
      LanguageItemBinding languageEnglish = LanguageItemBinding.bind(llEnglish);

      // The title is the view under R.id.textView3 and must be a CustomTextViewMedium.
      id = R.id.textView3;
      CustomTextViewMedium title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LanguageChooserBinding((ConstraintLayout) rootView, languageBangla,
          languageEnglish, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
