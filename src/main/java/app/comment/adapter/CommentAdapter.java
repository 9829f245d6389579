package app.comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.ArgsItem;
import com.veltevia.mirevio.view.model.UpdatedAt;
import com.veltevia.mirevio.view.model.UserD;

import app.ui.binding.ChatMessageBinding;
import app.ui.theme3.TextColorThemer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows chat messages in a RecyclerView.
 */
public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public final List<ArgsItem> dataSet;
    /**
     * Holds only the most recently inflated row. Each holder keeps its own binding for binding
     * data.
     */
    public ChatMessageBinding binding;

    public final ChatMessageBinding getBinding() {
        return this.binding;
    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final ChatMessageBinding binding;

        public CommentViewHolder(ChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null user leaves the name blank. The join check must run after the message text is
         * set, because for type "uj" it replaces that text.
         */
        public final void bind(ArgsItem argsItem) {
            UserD user = argsItem.getU();
            binding.userName.setText(user == null ? null : user.getUsername());
            binding.message.setText(argsItem.getMsg());
            UpdatedAt updatedAt = argsItem.getUpdatedAt();
            String formattedTime = formatTime(updatedAt != null ? updatedAt.getDate() : null);
            binding.messageTime.setText(formattedTime);
            String messageType = argsItem.getT();
            if(messageType != null && messageType.equals("uj")) {
                binding.message.setText("Has joined the channel.");
            }

        }

        /**
         * Formats in the device's default time zone, unlike EpgController, which uses Asia/Dhaka.
         * A null input gives null, and any exception's text is returned and shown as the time.
         */
        public final String formatTime(Long timeMillis){
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date timeStamp = null;
                if(timeMillis != null) {
                    long milliSeconds = timeMillis;
                    timeStamp = new Date(milliSeconds);
                }
                return timeStamp == null ? null : simpleDateFormat.format(timeStamp);
            }catch (Exception e) {
                return e.toString();
            }
        }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet the chat messages to display.
     */
    public CommentAdapter(List<ArgsItem> dataSet) {
        // The list is kept by reference, not copied. Callers who change it must notify the
        // adapter.
        this.dataSet = dataSet;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The field is set before TextColorThemer reads it through getBinding.
        this.binding = ChatMessageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        new TextColorThemer(this.getBinding()).apply();
        return new CommentViewHolder(getBinding());
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(CommentAdapter.CommentViewHolder viewHolder, int position) {
        viewHolder.bind(dataSet.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

}
