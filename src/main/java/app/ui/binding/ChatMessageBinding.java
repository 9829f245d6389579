/*
 * Binds the item_chat_message layout, a ConstraintLayout holding three TextViews for the message
 * text, its time and the user name. inflate creates the layout detached and hands it to bind. bind
 * looks the three views up in that order and returns a binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Layout de uma mensagem do bate papo, com a mensagem, o horário e o nome do usuário
 */
public final class ChatMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView userName;

    public ChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView tvMessageTime, @NonNull TextView tvUserName) {
        this.root = rootView;
        this.message = tvMessage;
        this.messageTime = tvMessageTime;
        this.userName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatMessageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if tvMessage is found but tvMessageTime is not, id
        // stays at R.id.tvMessageTime, the message ends with id/tvMessageTime, and tvUserName is
        // never searched.
        int id;
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(R.id.tvMessage);
            if (tvMessage != null) {
                id = R.id.tvMessageTime;
                TextView tvMessageTime = rootView.findViewById(R.id.tvMessageTime);
                if (tvMessageTime != null) {
                    id = R.id.tvUserName;
                    TextView tvUserName = rootView.findViewById(R.id.tvUserName);
                    if (tvUserName != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ChatMessageBinding((ConstraintLayout) rootView, tvMessage,
                                tvMessageTime, tvUserName);
                    }
                }
            }
        }
        // getResourceName returns a package:id/entry name for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind; addView
        // attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
