/*
 * View contract for the country lookup; it adds nothing to BaseView.
 */
package app.country;

import app.session.BaseView;

public interface CountryView extends BaseView {

}
