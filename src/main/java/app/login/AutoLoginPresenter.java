/*
 * Marker contract for auto-login presenters, adding nothing to LoginPresenter's operations.
 */
package app.login;

public interface AutoLoginPresenter extends LoginPresenter {
}
