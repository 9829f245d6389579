/*
 * Row holder that shows one quality label with an icon. It forwards taps, with the row's adapter
 * position, to the QualityBottomSheet it was given as listener.
 */
package app.player.sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevio.bongoplayerlib.R;

public class QualityViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;
    public ImageView icon;

    public QualityViewHolder(@NonNull final View itemView, final QualityItemClickListener listener) {
        super(itemView);
        icon = itemView.findViewById(R.id.ivIcon);
        title = itemView.findViewById(R.id.tvTitle);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the row has no adapter position. The listener must be a
                // QualityBottomSheet, because it is cast to one.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    ((QualityBottomSheet)listener).handleItemClick(itemView, getAdapterPosition(), -1);
            }
        });
    }

    public void bind(String item)
    {
        // A null label leaves the row's views as they were.
        if (item == null) {
            return;
        }
        title.setText(item);
        // Only the first row, position 0, has its icon made visible here.
        if (getAdapterPosition() == 0) {
            icon.setVisibility(View.VISIBLE);
        }
    }

    public static int getLayoutRes() {
        return R.layout.row_rv_bpalyer_bottom_sheet;
    }
}
