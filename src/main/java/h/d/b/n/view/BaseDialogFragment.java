/*
 * Meets the BaseView contract for dialogs by forwarding nearly every call to the host activity,
 * and does nothing when the dialog is not attached. showContentError and the string-pair showError
 * are empty here. isNetworkAvailable reports true when no host is present.
 */
package h.d.b.n.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import app.config.model.AppConfig;
import app.config.model.Menus;
import app.session.BaseView;
import app.session.ErrorType;

public class BaseDialogFragment extends DialogFragment implements BaseView {
  @Override public void showToast2(String message) {
    if (getBaseActivity() != null) getBaseActivity().showToast2(message);
  }

  @Override public void showToastRes(int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showToastRes(messageRes);
  }

  @Override public void showSnackbar(int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showSnackbar(messageRes);
  }

  /**
   * Empty, so global configuration sent by the presenter's hideLoading is dropped for dialogs.
   */
  @Override public void showContentError(AppConfig appConfig, Menus menus) {

  }

  @Override public void showError(ErrorType errorType, int messageRes) {
    if (getBaseActivity() != null) getBaseActivity().showError(errorType, messageRes);
  }

  @Override public void showProgress() {
    if (getBaseActivity() != null) getBaseActivity().showProgress();
  }

  @Override public void hideProgress3() {
    if (getBaseActivity() != null) getBaseActivity().hideProgress3();
  }

  /**
   * With no host, reports a connection, so callers such as onVersionChecked go ahead with their
   * request.
   */
  @Override public boolean isNetworkAvailable() {
    if (getBaseActivity() != null) return getBaseActivity().isNetworkAvailable();
    return true;
  }

  /**
   * Casts the host without a type check, so the host activity must be a BaseActivity or this
   * throws ClassCastException. It returns null only when the fragment has no activity, before
   * attach or after detach.
   */
  public BaseActivity getBaseActivity() {
    if (getActivity() != null) return ((BaseActivity) getActivity());
    return null;
  }

  /**
   * Uses the host's showMessage, whereas showInfo forwards to the host's showInfo.
   */
  public void showInfoMessage(String message) {
    if (getBaseActivity() != null) getBaseActivity().showMessage(message);
  }

  /**
   * Empty; only the int-resource overload forwards to the host.
   */
  public void showError(@NonNull String code, String value) {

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

  @Override public void showWarning(String message) {
    if (getBaseActivity() != null) getBaseActivity().showWarning(message);
  }

  @Override public void navigateBack() {
    if (getBaseActivity() != null) getBaseActivity().navigateBack();
  }

  @Override public void onRetry2() {
    if (getBaseActivity() != null) getBaseActivity().onRetry2();
  }

  @Override public void showPage(int page) {
    if (getBaseActivity() != null) getBaseActivity().showPage(page);
  }

  @Override public void showEmptyState() {
    if (getBaseActivity() != null) getBaseActivity().showEmptyState();
  }

  @Override public void clearErrors() {
    if (getBaseActivity() != null) getBaseActivity().clearErrors();
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
  }

}
