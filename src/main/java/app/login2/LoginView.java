/*
 * Login screen view type. It adds nothing to BaseView and serves as the presenter's type argument.
 */
package app.login2;

import app.session.BaseView;

public interface LoginView extends BaseView {
}
