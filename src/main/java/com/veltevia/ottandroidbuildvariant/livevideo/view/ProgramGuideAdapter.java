/*
 * Shows a channel's program schedule in a RecyclerView, one row per program with its title, a
 * start time and a state icon. updateData replaces the list, sets the EPG type, and sets the index
 * where upcoming programs start; onBindViewHolder uses these to choose a reminder or replay look.
 * Tapping a row that counts as upcoming stores its title and start and end times in adapter
 * fields. addToCalendar then reads those fields, once the calendar write permission is granted.
 * Other taps go to the optional ItemClickListener.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.ottandroidbuildvariant.livevideo.model.EventProgramGuideSchedule;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

import app.livevideo.epg.EpgController;
import app.ui.navtheme.RelativeLayoutThemer;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProgramGuideAdapter extends RecyclerView.Adapter<ProgramGuideAdapter.ViewHolder> {

    private List<EventProgramGuideSchedule> schedules;
    /**
     * Index of the first upcoming program; rows at or after it are treated as upcoming. It stays 0
     * until updateData sets it, so every row counts as upcoming before then.
     */
    private int upcomingStartPosition;
    private String eventTitle, channelName;
    /**
     * Epoch milliseconds of the last tapped upcoming program; endTime of 0 means no end time is
     * known.
     */
    private long beginTime, endTime;
    private EpgType epgType;
    private ItemClickListener itemClickListener;

    public ProgramGuideAdapter(List<EventProgramGuideSchedule> schedules) {
        this.schedules = schedules;
        epgType = EpgType.EPG_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * Clears and refills the list given to the constructor rather than replacing it, so that list
     * must be mutable.
     */
    public void updateData(List<EventProgramGuideSchedule> schedules, EpgType type, int upcomingStartPosition, String channelName) {
        epgType = type;
        this.upcomingStartPosition = upcomingStartPosition;
        if (!this.schedules.isEmpty())
            this.schedules.clear();
        this.schedules.addAll(schedules);
        this.channelName = channelName;
        notifyDataSetChanged();
    }

    /**
     * Parses the string as epoch milliseconds and prints hours and minutes in Dhaka time: an
     * instant at 01:00 UTC prints as 07:00. A null or non-numeric string throws
     * NumberFormatException.
     */
    public String formatTime(String itemDateTime) throws NullPointerException, IllegalArgumentException {
        long time = Long.parseLong(itemDateTime);
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return sdf.format(date);
    }

    /**
     * Opens the calendar's event editor for a daily repeating event, using the title and times
     * stored by the last upcoming-row tap. NEW_TASK lets a non-activity context start it, and a
     * null context does nothing.
     */
    public void addToCalendar(Context context) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", beginTime);
        if (endTime != 0)
            intent.putExtra("endTime", endTime);
        intent.putExtra("allDay", false);
        intent.putExtra("rrule", "FREQ=DAILY");
        intent.putExtra("title", eventTitle);
        if (context != null)
            context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.tvProgTitle.setText(schedules.get(position).getEventName());
        String time = formatTime(schedules.get(position).getStartTime());
        holder.tvProgTime.setText(time);
        // In default mode each row's look depends on its position: with upcomingStartPosition 3,
        // rows 0 to 2 get the replay icon and "watch now", and row 3 onward get the reminder icon
        // and "remind me".
        if (epgType == EpgType.EPG_DEFAULT) {
            boolean isUpcomming = position >= upcomingStartPosition;
            holder.ivProgramStateIcon.setImageResource(isUpcomming ? R.drawable.reminder_shape_untapped : R.drawable.replay_button_shape);
            if (holder.tvEpgType != null)
                holder.tvEpgType.setText(isUpcomming ? R.string.remind_me : R.string.watch_now);
        } else {
            // In catch-up or upcoming mode every row gets the same icon and label, whatever its
            // position.
            holder.updateStateIcon(epgType);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is chosen by EpgController, so that layout must contain all five ids the
        // binder requires.
        int layoutRes = EpgController.getLayoutRes();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public enum EpgType {
        EPG_CATCH_UP, EPG_UPCOMMING, EPG_DEFAULT
    }

    public interface ItemClickListener {
        void onItemClick(EventProgramGuideSchedule schedule, boolean isWatchCatchUp);
    }

    /**
     * Non-static so the click handler can read and write the adapter's list, mode and calendar
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEpgType)
        public CustomTextViewRegular tvEpgType;
        @BindView(R.id.tvProgTitle)
        public CustomTextViewMedium tvProgTitle;
        @BindView(R.id.tvProgTime)
        public CustomTextViewMedium tvProgTime;
        @BindView(R.id.ivProgramStateIcon)
        public ImageView ivProgramStateIcon;
        @BindView(R.id.layoutDataHolder)
        public RelativeLayout layoutDataHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Upcoming programs are added to the calendar as reminders; past ones go to the click listener
            itemView.setOnClickListener(view -> {
                // Skips taps that arrive while the row is being removed or rebound and has no
                // adapter position.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A row is handled as upcoming if it is at or past upcomingStartPosition, or if
                // the whole list is in upcoming mode; both sides are always evaluated because of
                // the single |.
                if (getAdapterPosition() >= upcomingStartPosition | epgType == EpgType.EPG_UPCOMMING) {
                    eventTitle = channelName == null ? schedules.get(getAdapterPosition()).getEventName()
                            : channelName + " - " + schedules.get(getAdapterPosition()).getEventName();
                    beginTime = Long.parseLong(schedules.get(getAdapterPosition()).getStartTime());
                    // The end time is the next program's start: with five rows, tapping row 2 uses
                    // row 3's start, while tapping row 4 leaves endTime at 0.
                    endTime = getAdapterPosition() < getItemCount() - 1 ? Long.parseLong(schedules.get(getAdapterPosition() + 1).getStartTime()) : 0;

                    Context context = itemView.getContext();
                    // Without the calendar write permission no event is added on this tap; only a
                    // LiveVideoActivity host is asked for it, with request code 1.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        if (context instanceof LiveVideoActivity)
                            ((LiveVideoActivity) context).requestPermission(Manifest.permission.WRITE_CALENDAR, 1);
                    } else {
                        try {
                            addToCalendar(context);
                        } catch (Exception e) {
                            Log.e("ProgramGuideAdapter", "onClick: " + e.getMessage(), e);
                        }

                    }
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(schedules.get(getAdapterPosition()), false);
                }
            });

            // Theming runs once per holder at creation, not on every bind.
            RelativeLayoutThemer.styleLayout(layoutDataHolder);
            RelativeLayoutThemer.styleText(tvProgTitle);
            RelativeLayoutThemer.styleText(tvEpgType);
            RelativeLayoutThemer.styleText(tvProgTime);
        }

        /**
         * Used for whole-list modes: EPG_UPCOMMING gives the reminder look, and any other type
         * gives the replay look.
         */
        public void updateStateIcon(EpgType type) {
            boolean isRemind = type == EpgType.EPG_UPCOMMING;
            ivProgramStateIcon.setImageResource(isRemind ? R.drawable.reminder_shape_untapped : R.drawable.replay_button_shape);
            if (tvEpgType != null)
                tvEpgType.setText(isRemind ? R.string.remind_me : R.string.watch_now);
        }
    }
}
