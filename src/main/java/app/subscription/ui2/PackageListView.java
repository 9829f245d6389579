/*
 * List screen that shows packages and messages and, through PaymentCallbackView, also receives
 * payment success and error.
 */
package app.subscription.ui2;

import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

import java.util.List;

public interface PackageListView extends BaseView, PaymentCallbackView {
    void showMessage(String msg);

    void showPackages(List<? extends PackageInfo> packages);
}
