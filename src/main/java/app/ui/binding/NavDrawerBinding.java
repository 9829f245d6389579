/*
 * Binds the navigation drawer layout. bind looks up twelve ids in order, wraps the custom section
 * include in its own binding, and throws a NullPointerException naming the first id it cannot
 * find. The root LinearLayout itself is used as both rootView and drawerRoot. The constructor
 * receives every view that bind found and stores six of them in final fields: the root, the header
 * binding, the drawer root, the divider, the header layout and the footer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class NavDrawerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSectionBinding navHeader;

  @NonNull
  public final LinearLayout drawerRoot;

  @NonNull
  public final View navDivider;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout footer;

  /**
   * The parameter order must match the call at the end of bind. drawerHeader is stored under the
   * field name header.
   */
  public NavDrawerBinding(@NonNull LinearLayout rootView, @NonNull CustomSectionBinding navHeader,
      @NonNull ImageView navCloseImage, @NonNull ImageView navLogoImage,
      @NonNull LinearLayout drawerRoot, @NonNull LinearLayout footer, @NonNull View navDivider,
      @NonNull RelativeLayout drawerHeader, @NonNull RecyclerView navList,
      @NonNull CustomTextViewRegular faqText, @NonNull CustomTextViewRegular licenseText,
      @NonNull CustomTextViewRegular headerSubtitleText,
      @NonNull CustomTextViewRegular headerTitleText, @NonNull CustomTextViewRegular privacyText) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.drawerRoot = drawerRoot;
    this.navDivider = navDivider;
    this.header = drawerHeader;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order, so when several views are missing the exception names the
    // first of them: custom_section is checked before ivNavClose, and so on down to tvPrivacy.
    missingId: {
      id = R.id.custom_section;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      CustomSectionBinding binding_navHeader = CustomSectionBinding.bind(navHeader);

      id = R.id.ivNavClose;
      ImageView navCloseImage = (ImageView) rootView.findViewById(id);
      if (navCloseImage == null) {
        break missingId;
      }

      id = R.id.ivNavLogo;
      ImageView navLogoImage = (ImageView) rootView.findViewById(id);
      if (navLogoImage == null) {
        break missingId;
      }

      // drawerRoot is the root view itself and needs no lookup; a root that is not a LinearLayout
      // fails here with a ClassCastException, after the first three ids have already been found.
      LinearLayout drawerRoot = (LinearLayout) rootView;

      id = R.id.layoutFooter;
      LinearLayout footer = (LinearLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.nav_divider;
      View navDivider = rootView.findViewById(id);
      if (navDivider == null) {
        break missingId;
      }

      id = R.id.rl_drawerHeader;
      RelativeLayout drawerHeader = (RelativeLayout) rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      // The list and the five text views that follow must all exist for bind to succeed; a layout
      // that lacks any of them throws at that point.
      id = R.id.rvNav;
      RecyclerView navList = (RecyclerView) rootView.findViewById(id);
      if (navList == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      CustomTextViewRegular faqText = (CustomTextViewRegular) rootView.findViewById(id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      CustomTextViewRegular licenseText = (CustomTextViewRegular) rootView.findViewById(id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderSubTitle;
      CustomTextViewRegular headerSubtitleText =
          (CustomTextViewRegular) rootView.findViewById(id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderTitle;
      CustomTextViewRegular headerTitleText = (CustomTextViewRegular) rootView.findViewById(id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      CustomTextViewRegular privacyText = (CustomTextViewRegular) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // drawerRoot fills both the rootView and drawerRoot parameters.
      return new NavDrawerBinding(drawerRoot, binding_navHeader, navCloseImage, navLogoImage,
          drawerRoot, footer, navDivider, drawerHeader, navList, faqText, licenseText,
          headerSubtitleText, headerTitleText, privacyText);
    }
    // id still holds the id whose lookup failed, so the message names that view and not the last
    // one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
