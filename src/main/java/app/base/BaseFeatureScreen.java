package app.base;

import app.ui.home.widget.FragmentInjector;
import app.ui.home.widget.ViewInjector;
import app.ui.settings.nav.AppSettingsFragmentInjector;
import app.ui.settings.nav.ConnectTvFragmentInjector;
import app.ui.settings.nav.LanguageChooserFragmentInjector;
import app.ui.settings.nav.TvAuthorizationModalFragmentInjector;
import app.ui.settings.nav.UpgradeToPremiumModalFragmentInjector;
import app.ui.sheet.BottomSheetEntryPoint;
import app.ui.sheet.VideoDescriptionComponent;
import app.videodetails.ui.EpisodeListFragmentComponent;
import app.videodetails.ui.VideoDetailsFragmentComponent;
import ui.hilt.dialog.DialogFragmentComponent;

/** Aggregates fragment- and view-level injector entry points. */
public abstract class BaseFeatureScreen implements EpisodeListFragmentComponent, VideoDetailsFragmentComponent, BottomSheetEntryPoint, VideoDescriptionComponent, DialogFragmentComponent, FragmentInjector, ViewInjector, AppSettingsFragmentInjector, ConnectTvFragmentInjector, LanguageChooserFragmentInjector, TvAuthorizationModalFragmentInjector, UpgradeToPremiumModalFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
