/*
 * Builds the pages of an account screen's pager from two parallel lists filled once in the
 * constructor: one holds page titles resolved from string resources, the other holds fragment
 * instances. getCount, getItem and getPageTitle all read the lists by the same index. Watch
 * history is always page 0. When FeatureFlags.subscriptionFlow is set, packages and then payment
 * history follow, so the count is either 1 or 3.
 */
package app.account;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.abtesting.FeatureFlags;
import app.payment.list.PaymentHistoryFragment;
import app.profile.history.WatchHistoryFragment;
import app.subscription.ui3.SubscriptionFragment;

import com.veltevia.waztv.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AccountPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept in step with titles: entry i of each list describes the same page, so both must always
     * be appended together.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private final Context context;

    public AccountPagerAdapter(@NotNull Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

        // Titles are resolved through the stored context right away, so context must be assigned
        // before these calls.
        this.titles.add(getTitle(R.string.history));
        this.fragments.add(WatchHistoryFragment.Companion.newInstance());

        if (FeatureFlags.subscriptionFlow) {
            this.titles.add(getTitle(R.string.packages));
            this.fragments.add(SubscriptionFragment.Companion.newInstance());
        }

        if (FeatureFlags.subscriptionFlow) {
            this.titles.add(getTitle(R.string.payment_history));
            this.fragments.add(PaymentHistoryFragment.Companion.newInstance());
        }

    }

    public String getTitle(int resId) {
        return context.getString(resId);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instances created in the constructor; no new fragment is made per call.
        return fragments.get(position);
    }

    /**
     * Always reports {@link #POSITION_NONE} so every page is recreated when the
     * data set changes.
     */
    @Override
    public int getItemPosition(@NotNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
