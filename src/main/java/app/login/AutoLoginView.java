/*
 * Marker contract for auto-login screens, with the same members as LoginView.
 */
package app.login;

public interface AutoLoginView extends LoginView {
}
