/*
 * Builds the home screen: a banner slider and a pager of new-release items, both filled from one
 * home-data request, plus six image tiles that open other screens. onCreate finds the views and
 * attaches the pager adapter to newReleaseList before any data arrives. It then starts the
 * request, the repeating timer and the tile click handlers. The response splits banner entries by
 * type: "B" entries feed three index-aligned lists (image, title, content), and every other entry
 * becomes a ViewPagerModel page. onPageSelected copies the current slide's content link into
 * youTubeUrl, and a slide tap opens that link.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.MenuCommonActivity;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Selected;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.ViewPagerAdapter;
import valdeno.valdeno.com.udhayamdal.model.ViewPagerModel;

public class MainActivity extends MenuCommonActivity
        implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private String TAG = "MainActivity";

    private SliderLayout slider;
    private ImageView _sloganImg;
    private ImageView _customerImg;
    private ImageView _winnersImg;
    private ImageView _findStoreImg;
    private ImageView _newproductImg;
    private ImageView _recipesImg;
    private ViewPager newRelease;

    /**
     * Registered with the slider as its click and page-change listener, in place of a direct
     * reference to this activity.
     */
    private WeakReference<MainActivity> activityWeakReference;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity, and
     * posted runnables run on that thread.
     */
    final Handler handler = new Handler();
    private ViewPagerAdapter adapter;

    /**
     * An empty string means there is no link; onSliderClick then does nothing.
     */
    private String youTubeUrl = "";
    /**
     * list, description and youTubeList are parallel: index i in each comes from the same "B"
     * banner entry, so they always share one size.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<ViewPagerModel> newReleaseList = new ArrayList<>();
    private List<String> description = new ArrayList<String>();
    private List<String> youTubeList = new ArrayList<String>();
    private Gson gson = new Gson();

    /**
     * A Timer that has been cancelled rejects further schedule calls, so init can only schedule on
     * a fresh instance.
     */
    Timer swipeTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_main);
        activityWeakReference = new WeakReference<MainActivity>(this);

        setSelected(Selected.HOME);

        slider = findViewById(R.id.slider);
        _sloganImg = findViewById(R.id.Main_SloganImageView);
        _customerImg = findViewById(R.id.Main_CustomerSupportImageView);
        _winnersImg = findViewById(R.id.Main_WinnersImageView);
        _findStoreImg = findViewById(R.id.Main_FindStoreImageView);
        _newproductImg = findViewById(R.id.Main_NewProductImageView);
        _recipesImg = findViewById(R.id.Main_RecipesImageView);
        newRelease = findViewById(R.id.newReleaseViewPager);

        // The adapter works on newReleaseList itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged refreshes the pages without a new adapter.
        adapter = new ViewPagerAdapter(getApplicationContext(), newReleaseList);
        newRelease.setAdapter(adapter);
        // The request is asynchronous; loadBanner returns before any banner data exists, and the
        // lists stay empty until onResponse runs.
        loadBanner();
        init();
        onClick();

    }

    /**
     * The slogan and customer-support tiles check login first; a logged-out user is sent to
     * LoginActivity with an "activityName" extra naming the screen they wanted.
     */
    private void onClick() {

        _sloganImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrefManager.getPrefManager(getApplicationContext()).isLogin()) {
                    CommonMethods.CommonIntent1(getApplicationContext(), CouponActivity.class);
                } else {
                    CommonMethods.CommonIntentString(MainActivity.this, LoginActivity.class, "activityName", "CouponActivity");
                }
            }
        });

        _winnersImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.CommonIntent1(getApplicationContext(), WinnerMainActivity.class);
            }
        });

        _findStoreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.CommonIntent1(getApplicationContext(), FindStoreActivity.class);
            }
        });

        _newproductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.CommonIntent1(getApplicationContext(), NewProductActivity.class);
            }
        });

        _recipesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.CommonIntent1(getApplicationContext(), RecipeActivity.class);
            }
        });

        _customerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrefManager.getPrefManager(getApplicationContext()).isLogin()) {
                    CommonMethods.CommonIntent1(getApplicationContext(), CustomerSupportActivity.class);
                } else {
                    CommonMethods.CommonIntentString(MainActivity.this, LoginActivity.class, "activityName", "CustomerSupportActivity");
                }
            }
        });
    }

    private void init() {
        // The first run comes 3000 ms after scheduling and then every 3000 ms. TimerTask runs on
        // the timer's own thread, so it posts Update to the handler to reach the activity's
        // thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);
    }

    // Posted by the swipe timer; currently does nothing.
    private Runnable Update = new Runnable() {
        public void run() {
        }
    };

    private void loadBanner() {
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getHomeData(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // Only status "1" is processed; any other status hides the progress bar and leaves
                // the lists and views as they were.
                if (response.getString("status").equalsIgnoreCase("1")) {
                    // All four lists are cleared first, so a repeated response replaces the
                    // entries rather than appending duplicates.
                    list.clear();
                    description.clear();
                    youTubeList.clear();
                    newReleaseList.clear();
                    for (int i = 0; i < response.getJSONObject("data").getJSONArray("banner").length(); i++) {
                        // The type is compared case-insensitively, so "b" also goes to the slider;
                        // any other type value goes to the new-release pager.
                        if (response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).getString("type").toString().equalsIgnoreCase("B")) {
                            list.add(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).getString("image").toString());
                            description.add(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).getString("title").toString());
                            youTubeList.add(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).getString("content").toString());
                        } else {
                            // Gson maps the whole banner entry, field by field, onto a
                            // ViewPagerModel.
                            newReleaseList.add(gson.fromJson(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).toString(), ViewPagerModel.class));
                        }
                    }

                    // One slider view is added per "B" image. Index i into youTubeList matches
                    // list because both were filled in the same loop pass.
                    for (int i = 0; i < list.size(); i++) {
                        DefaultSliderView defaultSliderView = new DefaultSliderView(getApplicationContext());
                        // The first slide shows first, so its link is the one a tap opens until
                        // the page changes.
                        youTubeUrl = youTubeList.get(0);
                        defaultSliderView
                                .image(list.get(i))
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(activityWeakReference.get());
                        defaultSliderView.bundle(new Bundle());
                        slider.addSlider(defaultSliderView);
                    }
                    slider.setPresetTransformer(SliderLayout.Transformer.Default);
                    slider.setDuration(5000);
                    // The page-change listener is added after the slides, so onPageSelected
                    // positions index into the youTubeList just built.
                    slider.addOnPageChangeListener(activityWeakReference.get());

                    // Refreshes the new-release pager from the newly filled newReleaseList.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message, String error) {
                // On error the previously shown slides and pages stay, and only the message is
                // shown.
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {
        if (!youTubeUrl.equalsIgnoreCase("")) {
            CommonMethods.youtubeLink(getApplicationContext(), youTubeUrl);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The slider position is used directly as an index into youTubeList. For example,
        // selecting the third slide (position 2) loads the content of the third "B" entry.
        youTubeUrl = youTubeList.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        // The slider stops cycling while the screen is hidden and starts again in onRestart.
        slider.stopAutoCycle();
        // Removing pending Update posts and cancelling the timer stops any further ticks after the
        // screen stops.
        handler.removeCallbacks(Update);
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onStop();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        slider.startAutoCycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
