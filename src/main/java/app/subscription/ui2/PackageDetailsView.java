/*
 * View that shows a list of telco items, or a package status as a title, a code and a message.
 */
package app.subscription.ui2;

import app.session.BaseView;
import app.subscription.telco.TelcoItem;

import java.util.List;

public interface PackageDetailsView extends BaseView {
    void showPackageList(List<TelcoItem> list);

    void showPackageStatus(String title, int code, String message);
}
