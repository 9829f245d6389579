/*
 * Drives the program guide section of the live video screen: it sets up the list and three tabs,
 * splits a channel's schedule into full, upcoming and catch-up lists, and reacts to taps.
 * showSchedule finds the program airing now, fills the lists and scrolls to it, while the tab
 * listener swaps which list the single adapter shows. A tap on a past or current program asks the
 * presenter, through the listener, for its playback item; showPlayerItem then plays the returned
 * URL and puts the title and time saved at tap time in the header.
 */
package app.livevideo.epg;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.ottandroidbuildvariant.livevideo.model.Embedded;
import com.veltevia.ottandroidbuildvariant.livevideo.model.EventProgramGuideSchedule;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ProgramGuideAdapter;
import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

import app.abtesting.CommonUtils;
import app.livevideo.LiveVideoPresenterContract;
import app.ui.binding.ActivityLiveVideoBinding;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EpgController {


    public ProgramGuideAdapter adapter;
    public ActivityLiveVideoBinding binding;
    public EpgListener listener;
    /**
     * Shared between showSchedule, which refills them, and the tab listener, which hands one of
     * them to the adapter.
     */
    public List<EventProgramGuideSchedule> allSchedules = new ArrayList<>();
    public List<EventProgramGuideSchedule> catchUpSchedules = new ArrayList<>();
    public List<EventProgramGuideSchedule> upcomingSchedules = new ArrayList<>();
    /**
     * Position of the program airing now within allSchedules after filtering, passed to the
     * adapter with each list.
     */
    public int selectedIndex;
    /**
     * Title of the last tapped program, passed to playUrl; selectedTime and selectedTitle below go
     * into the header once its URL arrives.
     */
    public String title;
    public String selectedTime;
    public String selectedTitle;


    public ProgramGuideAdapter getAdapter() {
        return adapter;
    }

    /**
     * The recycler must be set up before the tabs, because selecting the first tab fires the
     * listener, which calls updateData on the adapter.
     */
    public EpgController(ActivityLiveVideoBinding binding, EpgListener listener) {
        this.binding = binding;
        this.listener = listener;
        setupRecycler();
        setupTabs();
    }


    public final void setupRecycler() {
        this.adapter = new ProgramGuideAdapter(new ArrayList<>());
        adapter.setItemClickListener(new ProgramGuideAdapter.ItemClickListener() {
            @Override
            public void onItemClick(EventProgramGuideSchedule schedule, boolean type) {
                onScheduleClicked(schedule, type);

            }
        });
        // Emulators and tablets get a vertical list and layout, phones a horizontal one; the
        // non-short-circuit | means both device checks always run.
        if (CommonUtils.isEmulator() | CommonUtils.isTabletDevice()) {
            if (binding.epgSection.verticalLayout != null)
                binding.epgSection.verticalLayout.setVisibility(View.VISIBLE);
            if (binding.epgSection.horizontalLayout != null)
                binding.epgSection.horizontalLayout.setVisibility(View.GONE);

            binding.epgSection.recyclerView.setLayoutManager(new LinearLayoutManager(binding.epgSection.recyclerView.getContext(),
                    LinearLayoutManager.VERTICAL, false));
            binding.epgSection.recyclerView.hasFixedSize();
            binding.epgSection.recyclerView.setAdapter(adapter);
            // Only the vertical list turns off nested scrolling, leaving the scroll to its
            // enclosing parent.
            binding.epgSection.recyclerView.setNestedScrollingEnabled(false);
        } else {
            binding.epgSection.recyclerView.setLayoutManager(new LinearLayoutManager(binding.epgSection.recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            binding.epgSection.recyclerView.hasFixedSize();
            binding.epgSection.recyclerView.setAdapter(adapter);
            if (binding.epgSection.horizontalLayout != null)
                binding.epgSection.horizontalLayout.setVisibility(View.VISIBLE);
            if (binding.epgSection.verticalLayout != null)
                binding.epgSection.verticalLayout.setVisibility(View.GONE);
        }
    }

    public final void setupTabs() {
        // Layouts without a tab bar get no tabs and no listener, so only showSchedule feeds the
        // adapter there.
        if (binding.epgSection.tabLayout == null) return;
        binding.epgSection.tabLayout.getTabCount();
        binding.epgSection.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = binding.epgSection.tabLayout.getSelectedTabPosition();
                allSchedules.size();
                ProgramGuideAdapter targetAdapter;
                List schedules;
                ProgramGuideAdapter.EpgType epgType;
                // Positions 0, 1 and 2 map to the full, upcoming and catch-up lists, so the order
                // of the addTab calls below must match; any other position leaves the adapter as
                // it is.
                if (position == 0) {
                    targetAdapter = adapter;
                    schedules = allSchedules;
                    epgType = ProgramGuideAdapter.EpgType.EPG_DEFAULT;
                } else if (position == 1) {
                    targetAdapter = adapter;
                    schedules = upcomingSchedules;
                    epgType = ProgramGuideAdapter.EpgType.EPG_UPCOMMING;
                } else {
                    if (position != 2) return;
                    targetAdapter = adapter;
                    schedules = catchUpSchedules;
                    epgType = ProgramGuideAdapter.EpgType.EPG_CATCH_UP;
                }

                targetAdapter.updateData(schedules, epgType, selectedIndex, getChannelId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.Tab tab0 = binding.epgSection.tabLayout.newTab().setText(R.string.program_guide);
        TabLayout.Tab tab1 = binding.epgSection.tabLayout.newTab().setText(R.string.upcomming_programs);
        TabLayout.Tab tab2 = binding.epgSection.tabLayout.newTab().setText(R.string.catchup_tv);
        binding.epgSection.tabLayout.addTab(tab0);
        binding.epgSection.tabLayout.addTab(tab1);
        binding.epgSection.tabLayout.addTab(tab2);
        // select() fires the listener, so the adapter starts on the full list, which stays
        // empty until showSchedule fills it.
        binding.epgSection.tabLayout.getTabAt(0).select();
    }

    public final String getChannelId() {
        // Gives an empty string rather than null when no listener is attached.
        return listener != null ? listener.getChannelId() : "";
    }


    /**
     * Parses epoch milliseconds and prints 24-hour HH:mm in a fixed zone, not the device's; a null
     * or non-numeric string throws NumberFormatException, which is an IllegalArgumentException.
     */
    public String formatTime(String millis) throws NullPointerException, IllegalArgumentException {
        long milliSeconds = Long.parseLong(millis);
        Date timeStamp = new Date(milliSeconds);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return simpleDateFormat.format(timeStamp);
    }

    public void showSchedule(Embedded embedded) {
        // Without a schedule container nothing is filled or hidden.
        if (binding.epgSection.scheduleContainer == null)
            return;

        if (embedded != null && embedded.getEventProgramGuideSchedule().size() != 0) {

            binding.epgSection.scheduleContainer.setVisibility(View.VISIBLE);
            binding.epgSection.scheduleContainer.setVisibility(View.VISIBLE);

            // Clearing first keeps a second call from appending to the previous schedule.
            if (allSchedules.size() > 0) {
                allSchedules.clear();
                upcomingSchedules.clear();
                catchUpSchedules.clear();
            }

            try {
                List<EventProgramGuideSchedule> schedules = embedded.getEventProgramGuideSchedule();
                selectedIndex = 0;


                long now = System.currentTimeMillis();
                // Treats the schedule as sorted by start time and picks the program that started
                // at or before now and before the next start; the last entry is never picked, and
                // if none matches the first entry stays selected.
                for (int i = 0, n = schedules.size() - 1; i < n; i++) {
                    long ms0 = Long.parseLong(schedules.get(i).getStartTime());
                    long ms1 = Long.parseLong(schedules.get(i + 1).getStartTime());
                    if (now >= ms0 && now < ms1) {
                        selectedIndex = i;
                        String formattedTime = formatTime(schedules.get(i).getStartTime());
                        if (binding.epgSection.title != null)
                            binding.epgSection.title.setText(schedules.get(i).getEventName());
                        if (binding.epgSection.time != null)

                            binding.epgSection.time.setText(formattedTime);
                        break;
                    }
                }
                // keep the programs from six hours before the current one onward
                long givenTime = Long.parseLong(schedules.get(selectedIndex).getStartTime()) - 21600000L;
                long timestamp;
                // Keeps every program at or after the cutoff and remaps selectedIndex to its new
                // position. Example: hourly programs starting at hours 0 to 11 with hour 8 airing
                // give a cutoff of hour 2, so indices 2 to 11 are kept and index 8 becomes
                // position 6.
                for (int i = 0; i < schedules.size(); i++) {
                    timestamp = Long.parseLong(schedules.get(i).getStartTime());
                    if (timestamp >= givenTime) {
                        allSchedules.add(schedules.get(i));

                        if (selectedIndex == i) {
                            selectedIndex = allSchedules.size() - 1;
                        }
                    }
                }
                // Drops the program airing now; selectedIndex then points at the program after it
                // and itemPosition at the one before, 6 and 5 in the example above, or both 0 when
                // it was first.
                allSchedules.remove(selectedIndex);
                int itemPosition = selectedIndex > 0 ? selectedIndex - 1 : selectedIndex;

                if (CommonUtils.isEmulator() | CommonUtils.isTabletDevice()) {

                    // Everything from selectedIndex on counts as upcoming and everything before it
                    // as catch-up; on phones both lists stay empty.
                    for (int i = 0; i < allSchedules.size(); i++) {
                        if (i >= selectedIndex) {
                            upcomingSchedules.add(allSchedules.get(i));
                        } else {
                            catchUpSchedules.add(allSchedules.get(i));
                        }
                    }

                    adapter.updateData(allSchedules, ProgramGuideAdapter.EpgType.EPG_DEFAULT, selectedIndex, getChannelId());
                    binding.epgSection.recyclerView.scrollToPosition(itemPosition);
                } else {
                    adapter.updateData(allSchedules, ProgramGuideAdapter.EpgType.EPG_DEFAULT, selectedIndex, getChannelId());
                    binding.epgSection.recyclerView.scrollToPosition(itemPosition);

                }

            } catch (NullPointerException e) {
                // A non-numeric start time also ends up in the IllegalArgumentException catch,
                // leaving the lists only as far as they were filled.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // A null or empty schedule hides the guide section.
            binding.epgSection.scheduleContainer.setVisibility(View.GONE);
        }


    }

    public void showPlayerItem(RPProgramGuideItem epgItem) {
        // A null or empty URL means nothing to play, so the host only hides loading and shows a
        // notice.
        if (TextUtils.isEmpty(epgItem.getEmbedded().getResult().getUrl())) {
            if (listener != null) {
                listener.hideLoading();
                listener.showSnackbar(R.string.this_video_is_not_available);
            }
        } else {
            if (listener != null)
                listener.playUrl(epgItem.getEmbedded().getResult().getUrl(), title);

            // The header shows the title and time saved when the program was tapped.
            binding.epgSection.title.setText(selectedTitle);
            binding.epgSection.time.setText(selectedTime);
        }
    }

    /**
     * Picks the item layout to match the list orientation that setupRecycler chooses for tablets
     * and emulators.
     */
    public static int getLayoutRes() {
        int layoutRes = R.layout.program_single_item;
        if (CommonUtils.isTabletDevice() | CommonUtils.isEmulator())
            layoutRes = R.layout.program_single_item_vertical;
        return layoutRes;
    }

    public void onScheduleClicked(EventProgramGuideSchedule schedule, boolean upcoming) {
        // A tap on an upcoming program sends no request and only shows its name and start time in
        // the header.
        if (upcoming) {
            if (listener != null) listener.hideLoading();
            binding.epgSection.title.setText(schedule.getEventName());
            binding.epgSection.time.setText(formatTime(schedule.getStartTime()));
        } else {
            // Past or current programs are requested by event id and service name, and their title
            // and time are kept for showPlayerItem.
            RQProgramGuideItem rqProgramGuideItem = new RQProgramGuideItem();
            rqProgramGuideItem.setEventId(schedule.getEventId());
            rqProgramGuideItem.setServiceName(schedule.getServiceName());
            title = schedule.getEventName();
            if (listener != null)
                listener.getPresenter().onEpgItemSelected(rqProgramGuideItem);

            selectedTime = formatTime(schedule.getStartTime());
            selectedTitle = schedule.getEventName();
        }
    }

    /**
     * Callbacks from the host screen; each call here checks for a null listener first.
     */
    public interface EpgListener {

        void playUrl(String url, String title);

        LiveVideoPresenterContract getPresenter();

        void hideLoading();

        void showSnackbar(int resId);

        String getChannelId();
    }
}
