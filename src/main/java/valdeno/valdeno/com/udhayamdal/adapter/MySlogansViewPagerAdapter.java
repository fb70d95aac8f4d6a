/*
 * Supplies the two pages of a ViewPager. Position 0 is an AudioFragment given textList, and
 * position 1 is a VideoFragment given videoList, each passed as the Serializable argument "asset".
 * The page count and titles come from fragmentTitleList, so its entries must be in text, then
 * video order to label the pages correctly.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import valdeno.valdeno.com.udhayamdal.fragment.AudioFragment;
import valdeno.valdeno.com.udhayamdal.fragment.VideoFragment;
import valdeno.valdeno.com.udhayamdal.model.MySlogan;

public class MySlogansViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentsList = new ArrayList<>();
    private ArrayList<String> fragmentTitleList = new ArrayList<>();
    private ArrayList<MySlogan> videoList = new ArrayList<>();
    private ArrayList<MySlogan> textList = new ArrayList<>();

    public MySlogansViewPagerAdapter(FragmentManager fm, ArrayList<String> fragmentTitleList, ArrayList<MySlogan> videoList, ArrayList<MySlogan> textList) {
        super(fm);
        // The given lists replace the empty defaults and are stored by reference, not copied.
        this.fragmentTitleList = fragmentTitleList;
        this.videoList = videoList;
        this.textList = textList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AudioFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("asset", textList);
                fragment.setArguments(bundle2);
                break;

            case 1:
                fragment = new VideoFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("asset", videoList);
                fragment.setArguments(bundle1);
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }


}
