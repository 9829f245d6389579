/*
 * Declares the view side of the wallet, which receives transaction entries typed as MediaItem, or
 * a message.
 */
package app.account;

import app.session.BaseView;
import com.veltevia.mirevio.view.model.watch_list.MediaItem;

import java.util.List;

public interface WalletView extends BaseView {
    void showTransactions(List<MediaItem> items);

    void showMessage(String message);
}
