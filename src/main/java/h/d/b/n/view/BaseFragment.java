/*
 * Meets the BaseView contract for fragments and adds navigation, download, player and tracking
 * helpers, all forwarding to the host activity when it is a BaseActivity. When the fragment is
 * detached or hosted elsewhere, each forward does nothing and isNetworkAvailable reports true.
 * getPrefsModel then falls back to the preferences held in AppState, so callers still get a store.
 */
package h.d.b.n.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import app.config.model.AppConfig;
import app.config.model.Menus;
import app.session.AppState;
import app.session.BaseView;
import app.session.ErrorType;
import app.session.prefs.PreferencesStore;

public class BaseFragment extends Fragment implements BaseView {
  /**
   * Prefers the host's store. The AppState fallback covers detached fragments and hosts of another
   * type.
   */
  public PreferencesStore getPrefsModel() {
    if (getBaseActivity() != null) return getBaseActivity().getAppPrefs();
    return AppState.getPreferences();
  }

  @Override public void showToast2(String message) {
    if (getBaseActivity() != null) getBaseActivity().showToast2(message);
  }

  @Override public void showToastRes(int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showToastRes(messageRes);
  }

  @Override public void hideProgress3() {
    if (getBaseActivity() != null) getBaseActivity().hideProgress3();
  }

  @Override public void showProgress() {
    if (getBaseActivity() != null) getBaseActivity().showProgress();
  }

  @Override public void showSnackbar(int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showSnackbar(messageRes);
  }

  /**
   * Unlike the dialog base, forwards config and menus to the host, including the nulls the
   * presenter sends on failure.
   */
  @Override public void showContentError(AppConfig appConfig, Menus menus) {
    if (getBaseActivity() != null) getBaseActivity().showContentError(appConfig, menus);
  }

  @Override public void showError(ErrorType errorType, int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showError(errorType, messageRes);
  }

  /**
   * Reports a connection when there is no BaseActivity host, so presenter checks such as
   * onVersionChecked proceed.
   */
  @Override public boolean isNetworkAvailable() {
    if (getBaseActivity() != null) return getBaseActivity().isNetworkAvailable();
    return true;
  }

  /**
   * Unlike the dialog base, checks the host type first. A host of another type yields null instead
   * of a ClassCastException, which turns every forward into a no-op.
   */
  public BaseActivity getBaseActivity() {
    if (getActivity() != null && getActivity() instanceof BaseActivity) return ((BaseActivity) getActivity());
    return null;
  }

  @Override public void navigateBack() {
    if (getBaseActivity() != null) getBaseActivity().navigateBack();
  }

  /**
   * Forwards to the host's navigateToContent with the same arguments.
   */
  public void navigateToContent(String url, boolean isLogo, boolean isMovie, String key) {
    if (getBaseActivity() != null) getBaseActivity().navigateToContent(url, isLogo, isMovie, key);
  }

  public void openDownloads() {
    if (getBaseActivity() != null) getBaseActivity().openDownloads();
  }

  /**
   * Forwards the message to the host's navigateToLogin.
   */
  public void navigateToLogin(String message) {
    if (getBaseActivity() != null) getBaseActivity().navigateToLogin(message);
  }

  /**
   * Empty here; subclasses may override it.
   */
  public void onMessageEmpty(String message) {

  }

  /**
   * Forwards the code and value pair to the host's trackPageView; the annotation marks the code as
   * non-null.
   */
  public void trackPageView(@NonNull String code, String value) {
    if (getBaseActivity() != null) getBaseActivity().trackPageView(code, value);
  }

  /**
   * Passes the three strings to the host's offline player in the same order.
   */
  public void openOfflinePlayer(String url, String res, String req) {
    if (getBaseActivity() != null) getBaseActivity().openOfflinePlayer(url, res, req);
  }

  @Override public void onRetry2() {
    if (getBaseActivity() != null) getBaseActivity().onRetry2();
  }

  public void showValuePropDialog(String message) {
    if (getBaseActivity() != null) getBaseActivity().showValuePropDialog(message);
  }

  /**
   * Goes to the host's showMessage rather than to its showInfo.
   */
  public void showInfoMessage(String message) {
    if (getBaseActivity() != null) getBaseActivity().showMessage(message);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void hideDialog() {
    if (getBaseActivity() != null) getBaseActivity().hideDialog();
  }

  @Override public void finishScreen() {
    if (getBaseActivity() != null) getBaseActivity().finishScreen();
  }

  @Override public void showInfo(String message) {
    if (getBaseActivity() != null) getBaseActivity().showInfo(message);
  }

  @Override public void showMessageDialog(String title, String message) {
    if (getBaseActivity() != null) getBaseActivity().showMessageDialog(title, message);
  }

  @Override public void showPage(int page) {
    if (getBaseActivity() != null) getBaseActivity().showPage(page);
  }

  @Override public void showWarning(String message) {
    if (getBaseActivity() != null) getBaseActivity().showWarning(message);
  }

  @Override public void clearErrors() {
    if (getBaseActivity() != null) getBaseActivity().clearErrors();
  }

  @Override public void showEmptyState() {
    if (getBaseActivity() != null) getBaseActivity().showEmptyState();
  }
}
