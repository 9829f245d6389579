/*
 * Shows non-cancellable two-button alert dialogs and reports the user's choice through
 * DialogCallback. Each button dismisses the dialog before calling back, and a null callback is
 * allowed. The message is centred only after show(), because the dialog's message and button views
 * are looked up only once it is shown.
 */
package app.abtesting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltevia.waztv.R;

public class DialogUtils {

    /**
     * A title or message id of 0 skips that text. The button labels are always the default confirm
     * and cancel strings.
     */
    public static void showSimpleDialog(final Context context, int titleId, int messageId, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        if(titleId != 0) dialog.setTitle(titleId);
        if(messageId != 0) dialog.setMessage(context.getString(messageId));
        dialog.setCancelable(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(callback != null) callback.onConfirm();
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(callback != null) callback.onCancel();
            }
        });
        dialog.show();
        TextView msgDialogView = dialog.findViewById(android.R.id.message);
        if(msgDialogView != null) msgDialogView.setGravity(Gravity.CENTER);
    }

    /**
     * An id above 0 sets that text or button label. An id of 0 keeps the default label, and a
     * negative id leaves that button out. For example, negativeId -1 shows only the confirm
     * button.
     */
    public static void showConfirmDialog(Context context, int titleId, int messageId, int positiveId, int negativeId, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        if(titleId > 0) dialog.setTitle(context.getString(titleId));
        if(messageId > 0) dialog.setMessage(context.getString(messageId));
        String positiveBtnText = context.getString(R.string.confirm);
        if(positiveId > 0) positiveBtnText = context.getString(positiveId);
        String negativeBtnText = context.getString(R.string.cancel);
        if(negativeId > 0) negativeBtnText = context.getString(negativeId);
        dialog.setCancelable(false);
        if(positiveId >= 0) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveBtnText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if(callback != null) callback.onConfirm();
                }
            });
        }
        if(negativeId >= 0) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(callback != null) callback.onCancel();
                }
            });
        }
        dialog.show();
        // The positive button is fetched only after show(), and its text is then tinted with the
        // highlight colour.
        Button confirmBtnText = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        confirmBtnText.setTextColor(ContextCompat.getColor(context, R.color.buttonHighlight));
        TextView msgDialogView = dialog.findViewById(android.R.id.message);
        if(msgDialogView != null) msgDialogView.setGravity(Gravity.CENTER);
    }

    /**
     * Exactly one of these methods runs per button press, after the dialog has been dismissed.
     */
    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }
}
