/*
 * Shows the user's slogans in two tabs, Text and Video, filled from the slogan-list request. The
 * tab titles are set before the request, but the pager adapter is only built once the response has
 * split the entries into the two lists. The tab shown first is chosen from the launching intent's
 * "key" extra.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.MenuCommonActivity;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Selected;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.MySlogansViewPagerAdapter;
import valdeno.valdeno.com.udhayamdal.model.MySlogan;

public class MySloganActivity extends MenuCommonActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private String TAG = "MySloganActivity";
    private MySlogansViewPagerAdapter adapter;
    private ArrayList<MySlogan> videoSloganList = new ArrayList<>();
    private ArrayList<MySlogan> textsloganlist = new ArrayList<>();
    /**
     * The order of the tab titles sets the tab indices: 0 is Text and 1 is Video, which
     * setUpViewPager relies on when picking the start tab.
     */
    private  ArrayList<String> title = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.viewpager);
        setSelected(Selected.SLOGAN);
        // Binding must follow setView so the viewpager and tabs views exist to be found.
        ButterKnife.bind(this);
        setTitle("My Slogans");
        setViewPager();
    }

    private void setViewPager() {
        title.add("Text");
        title.add("Video");
        getSlogan();
    }

    private void getSlogan() {
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(),TAG).getSloganList(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // The lists are cleared before the status check, so a status other than "1" still
                // builds the pager, but with both tabs empty.
                videoSloganList.clear();
                textsloganlist.clear();
                if (response.getString("status").equalsIgnoreCase("1")){
                    for (int i= 0; i < response.getJSONArray("data").length();i++ ){

                        MySlogan mySlogan = new MySlogan();

                        JSONObject jsonObject = response.getJSONArray("data").getJSONObject(i);

                        // optString returns "" for a missing key, so an empty value here means the
                        // entry has no text (or no video).
                        String text = jsonObject.optString("text");
                        String video = jsonObject.optString("video");

                        if (!text.equalsIgnoreCase("")){
                            mySlogan.setText(jsonObject.optString("text"));
                            mySlogan.setDate(jsonObject.optString("date"));
                            mySlogan.setCouponname(jsonObject.optString("couponname"));
                            textsloganlist.add(mySlogan);
                        }
                        // An entry with both text and video lands in both lists as the same
                        // MySlogan object. For example, {text:"a", video:"b"} adds one object,
                        // holding text, video and status, to each tab.
                        if (!video.equalsIgnoreCase("")){
                            mySlogan.setVideo(jsonObject.optString("video"));
                            mySlogan.setStatus(jsonObject.optString("status"));
                            mySlogan.setDate(jsonObject.optString("date"));
                            mySlogan.setCouponname(jsonObject.optString("couponname"));
                            videoSloganList.add(mySlogan);
                        }
                    }
                }
                // The adapter is first created here, inside the response. On the error path it is
                // never built, and the pager has no adapter.
                setUpViewPager(viewpager,videoSloganList,textsloganlist);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String error) {
                CommonMethods.toast(getApplicationContext(),message);
            }
        });
    }

    private void setUpViewPager(ViewPager viewpager, ArrayList<MySlogan> videos, ArrayList<MySlogan> texts) {
        // A new adapter is made on each response, holding the title list and the two slogan lists
        // passed in.
        adapter = new MySlogansViewPagerAdapter(getSupportFragmentManager(),title,videos,texts);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // The launching intent must carry a "key" extra. "Text" (in any case) opens tab 0, and any
        // other value opens tab 1.
        if (getIntent().getStringExtra("key").equalsIgnoreCase("Text")) {
            viewpager.setCurrentItem(0);
        } else {
            viewpager.setCurrentItem(1);
        }
        // Keeps the tab indicator in step when the user swipes between pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }
}
