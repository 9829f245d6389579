/*
 * Binds a language settings row: a LinearLayout root with a ConstraintLayout holding an icon, a
 * label, the selected language text and a title, followed by a divider. There is no inflate, so
 * the caller passes an already inflated root. bind checks six ids in fixed order and throws a
 * NullPointerException naming the first it cannot find. The lookup shape matches
 * DownloadItemBinding: nested checks for the children, a break for the divider, and the root
 * reused as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

/**
 * Item de configuração de idioma com o idioma selecionado
 */
public final class LanguageSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from R.id.clLanguage.
     */
    @NonNull
    public final ConstraintLayout languageLayout;

    /**
     * Filled from R.id.ivIconLanguage.
     */
    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final CustomTextViewMedium languageLabel;

    /**
     * Filled from R.id.tvSelectedLanguage, a CustomTextViewRegular.
     */
    @NonNull
    public final CustomTextViewRegular selectedLanguage;

    /**
     * Filled from R.id.tvTitleLanguage.
     */
    @NonNull
    public final CustomTextViewBold title;

    /**
     * The root LinearLayout itself, cast in bind, so container and root are one object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    /**
     * Parameters follow bind's lookup order; clLanguage becomes languageLayout and
     * tvSelectedLanguage becomes selectedLanguage.
     */
    public LanguageSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clLanguage, @NonNull ImageView ivIconLanguage,
            @NonNull CustomTextViewMedium languageLabel,
            @NonNull CustomTextViewRegular tvSelectedLanguage,
            @NonNull CustomTextViewBold tvTitleLanguage, @NonNull LinearLayout container,
            @NonNull View divider) {
        this.root = rootView;
        this.languageLayout = clLanguage;
        this.languageIcon = ivIconLanguage;
        this.languageLabel = languageLabel;
        this.selectedLanguage = tvSelectedLanguage;
        this.title = tvTitleLanguage;
        this.container = container;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LanguageSettingBinding bind(@NonNull View rootView) {
        // id is set before each lookup; if clLanguage, the icon and the label exist but
        // tvSelectedLanguage does not, the message ends with id/tvSelectedLanguage.
        int id;
        missingId: {
            id = R.id.clLanguage;
            ConstraintLayout clLanguage = rootView.findViewById(R.id.clLanguage);
            if (clLanguage != null) {
                id = R.id.ivIconLanguage;
                ImageView ivIconLanguage = rootView.findViewById(R.id.ivIconLanguage);
                if (ivIconLanguage != null) {
                    // The label id uses an underscore, R.id.language_label.
                    id = R.id.language_label;
                    CustomTextViewMedium languageLabel = rootView.findViewById(R.id.language_label);
                    if (languageLabel != null) {
                        id = R.id.tvSelectedLanguage;
                        CustomTextViewRegular tvSelectedLanguage = rootView.findViewById(
                                R.id.tvSelectedLanguage);
                        if (tvSelectedLanguage != null) {
                            id = R.id.tvTitleLanguage;
                            CustomTextViewBold tvTitleLanguage = rootView.findViewById(
                                    R.id.tvTitleLanguage);
                            if (tvTitleLanguage != null) {
                                // The root is cast only after the five child lookups succeed; a
                                // non-LinearLayout root then throws ClassCastException.
                                LinearLayout container = (LinearLayout) rootView;

                                // The divider check breaks out of the labeled block instead of
                                // nesting, with id left at R.id.divider for the message.
                                id = R.id.divider;
                                View divider = rootView.findViewById(id);
                                if (divider == null) {
                                    break missingId;
                                }

                                // The root must be a LinearLayout; the cast repeats the one used
                                // for container.
                                return new LanguageSettingBinding((LinearLayout) rootView,
                                        clLanguage, ivIconLanguage, languageLabel,
                                        tvSelectedLanguage, tvTitleLanguage, container, divider);
                            }
                        }
                    }
                }
            }
        }
        // Common failure path for the nested checks and the divider break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
