/*
 * Joins the base, home-category and embedded view contracts, and adds showing and toggling the
 * subscription expiry popup.
 */
package app.home.contract2;

import app.session.BaseView;

import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;

public interface ExpiryPopupView extends BaseView, HomeCategoryView, EmbeddedView {
    void showExpiryPopup(ExpiryModel value);
    void setExpiryPopupVisible(boolean visible);
}
