/*
 * Shows chat-style comments with sender name, message and an "HH:mm" time, plus an options button
 * that opens an edit/delete popup. The adapter inflates and themes a row in onCreateViewHolder. It
 * passes the comment at each position, with both callbacks, to the holder's bind. The holder fills
 * the texts and wires the popup so that picking an item calls the matching callback with that
 * comment.
 */
package app.ui.adapter;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentRowBinding;
import app.ui.theme.ThemeTextBinder;

import com.veltevia.mirevio.view.model.ArgsItem;
import com.veltevia.waztv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    /**
     * Holds only the row binding inflated most recently; it is null until onCreateViewHolder first
     * runs and is replaced on each later call.
     */
    public CommentRowBinding binding;
    public final List<ArgsItem> dataSet;
    public final Function1<ArgsItem, Unit> onEditCallback;
    public final Function1<ArgsItem, Unit> onDeleteCallback;

    public CommentsAdapter(
            @NonNull List<ArgsItem> dataSet,
            @NonNull Function1<? super ArgsItem, Unit> onEditCallback,
            @NonNull Function1<? super ArgsItem, Unit> onDeleteCallback
    ) {
        this.dataSet = dataSet;
        this.onEditCallback = (Function1<ArgsItem, Unit>) onEditCallback;
        this.onDeleteCallback = (Function1<ArgsItem, Unit>) onDeleteCallback;
    }

    public final CommentRowBinding getBinding() {
        // Throws NullPointerException if called before any row has been created.
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder viewHolder, int position) {
        viewHolder.bind(
                dataSet.get(position),
                onEditCallback,
                onDeleteCallback
        );
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        this.binding = CommentRowBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false
        );
        // apply theme
        new ThemeTextBinder(this.getBinding()).apply();
        // The holder keeps its own binding, so later inflations that overwrite the adapter field
        // do not affect rows already created.
        return new CommentViewHolder(getBinding());
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {

        public final CommentRowBinding binding;

        public CommentViewHolder(CommentRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(
                @NonNull ArgsItem argsItem,
                @NonNull Function1<? super ArgsItem, Unit> onEditCallback,
                @NonNull Function1<? super ArgsItem, Unit> onDeleteCallback
        ) {
            // A comment with no user object shows no name.
            binding.userNameText.setText(argsItem.getU() == null ? null : argsItem.getU().getUsername());
            binding.messageText.setText(argsItem.getMsg());
            binding.messageTimeText.setText(
                    formatTime(
                            argsItem.getUpdatedAt() != null ? argsItem.getUpdatedAt().getDate() : null
                    )
            );
            final String type = argsItem.getT();
            // A comment of type "uj" is a join event: its message text is overwritten with a fixed
            // join notice. This runs after messageText is set, so it takes precedence.
            if (type != null && type.equals("uj")) {
                binding.messageText.setText("Has joined the channel.");
            }

            binding.optionsButton.setOnClickListener(view -> {
                // Wrapping the context with the myPopupMenu style gives the popup that theme
                // instead of the view's own.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(view.getContext(), R.style.myPopupMenu);
                PopupMenu popup = new PopupMenu(contextThemeWrapper, view);
                popup.inflate(R.menu.comment_options_menu);
                popup.setOnMenuItemClickListener(menuItem -> {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_item_edit:
                            onEditCallback.invoke(argsItem);
                            break;
                        case R.id.menu_item_delete:
                            onDeleteCallback.invoke(argsItem);
                            break;
                    }
                    // Returns true for every menu item, so the click counts as handled even for
                    // ids other than edit and delete, which do nothing.
                    return true;
                });
                popup.show();

            });
        }

        /**
         * Formats a millisecond timestamp as 24-hour "HH:mm" in the device's default time zone and
         * locale, for example 14:05. A null timestamp gives null, so the time label is left empty.
         * Any exception during formatting is returned as its toString text and shown in place of
         * the time.
         */
        public final String formatTime(@Nullable Long timeStamp) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date netDate = (timeStamp == null) ? null : new Date(timeStamp);
                return netDate == null ? null : sdf.format(netDate);
            } catch (Exception ex) {
                return ex.toString();
            }
        }
    }
}
