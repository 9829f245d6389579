/*
 * Screen contract the login presenter drives: navigation targets, token storage, and inputs for
 * client detection.
 */
package app.login;

import app.session.BaseView;

public interface LoginView extends BaseView {

    void showLoginPage();

    void navigateToHome();

    LoginType getLoginType();

    String getPhoneNumber();

    void saveToken(String token);

    void navigateToSubscription();
}
