/*
 * The two pages of the notifications screen: NotificationFragment at 0 and ComplaintsFragment at
 * 1, titled from the list the screen passes.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.fragment.ComplaintsFragment;
import valdeno.valdeno.com.udhayamdal.fragment.NotificationFragment;

public class NotificationViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Decides both the number of pages and their titles.
     */
    private ArrayList<String> fragmentTitleList;

    public NotificationViewPagerAdapter(FragmentManager fm, ArrayList<String> fragmentTitleList) {
        super(fm);
        this.fragmentTitleList = fragmentTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives ComplaintsFragment, so a title list of three would
        // yield two complaint pages; FragmentPagerAdapter calls this only when no fragment for
        // that position already exists.
        return position == 0 ? new NotificationFragment() : new ComplaintsFragment();
    }

    @Override
    public int getCount() {
        // The page count follows the title list size, not the two fragment types.
        return fragmentTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below the title count, which getCount guarantees for the pager's own
        // calls.
        return fragmentTitleList.get(position);
    }
}
