/*
 * Binds an error panel whose LinearLayout root holds a button and two text views for network and
 * offline messages. bind requires the button and both texts by ID, reports the first absent one
 * through a NullPointerException carrying its resource name, and otherwise builds the binding.
 * Views are looked up in the tree passed in; nothing is inflated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class MyDownloadErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btGoToMyDownload;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNetworkErrorMsg;

  @NonNull
  public final TextView tvOfflineMsg;

  @NonNull
  public final Button btnAction;

  public MyDownloadErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btGoToMyDownload,
      @NonNull LinearLayout layout, @NonNull TextView tvNetworkErrorMsg,
      @NonNull TextView tvOfflineMsg) {
    this.rootView = rootView;
    this.btGoToMyDownload = btGoToMyDownload;
    this.layout = layout;
    this.tvNetworkErrorMsg = tvNetworkErrorMsg;
    this.tvOfflineMsg = tvOfflineMsg;
    // btnAction is a second name for the same Button as btGoToMyDownload, so a listener set
    // through either field reaches one view.
    this.btnAction = btGoToMyDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btGoToMyDownload;
      Button btGoToMyDownload = rootView.findViewById(id);
      if (btGoToMyDownload == null) {
        break missingId;
      }

      // layout is not looked up by ID. It is the root cast to LinearLayout, so layout and rootView
      // refer to the same view. A root of another type fails here with ClassCastException, before
      // the two text lookups.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvNetworkErrorMsg;
      TextView tvNetworkErrorMsg = rootView.findViewById(id);
      if (tvNetworkErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvOfflineMsg;
      TextView tvOfflineMsg = rootView.findViewById(id);
      if (tvOfflineMsg == null) {
        break missingId;
      }

      return new MyDownloadErrorBinding((LinearLayout) rootView, btGoToMyDownload, layout,
          tvNetworkErrorMsg, tvOfflineMsg);
    }
    // id still holds the value of the lookup that failed, because every lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
