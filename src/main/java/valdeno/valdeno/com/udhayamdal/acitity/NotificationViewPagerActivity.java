/*
 * Shows two tabs, Notifications and Complaints, in a ViewPager, with no data loaded by this screen
 * itself. The adapter gets the title list, and the launching intent's "key" extra picks which tab
 * opens first.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.adapter.NotificationViewPagerAdapter;

public class NotificationViewPagerActivity extends BackNavigationBar {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private NotificationViewPagerAdapter adapter;
    private ArrayList<String> title = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.viewpager, "Notifications & Complaints");
        ButterKnife.bind(this);
        setViewPager();
    }

    private void setViewPager() {
        title.add("Notifications");
        // The order of the titles sets the tab indices: 0 is Notifications and 1 is Complaints.
        title.add("Complaints");
        setUpViewPager(viewpager);
    }

    private void setUpViewPager(ViewPager viewpager) {
        adapter = new NotificationViewPagerAdapter(getSupportFragmentManager(), title);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // The intent must carry a "key" extra. "Complaints" (in any case) opens tab 1, and any
        // other value opens tab 0.
        if (getIntent().getStringExtra("key").equalsIgnoreCase("Complaints")) {
            viewpager.setCurrentItem(1);
        } else {
            viewpager.setCurrentItem(0);
        }
        // Keeps the tab indicator in step with swipes between the pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }
}
