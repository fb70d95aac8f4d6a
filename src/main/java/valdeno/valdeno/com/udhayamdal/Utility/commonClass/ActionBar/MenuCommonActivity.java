/*
 * Base screen for the main sections: a top toolbar, a four-tab bottom menu (home, about, profile,
 * slogan) and icons for the profile photo, notifications and legal pages. A subclass calls
 * super.onCreate, then setView to place its layout in the content frame, and setSelected to mark
 * its own tab. The stored tab both colours that tab and stops a click on it from relaunching the
 * same screen. Profile, slogan and notification clicks check the login flag in PrefManager; a
 * logged-out user is sent to LoginActivity with a ClassName extra naming the intended destination.
 * onResume refreshes the profile photo and the "Profile"/"SignIn" label whenever the screen
 * returns.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Selected;
import valdeno.valdeno.com.udhayamdal.acitity.AboutActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LegalActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LoginActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MySloganActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NotificationViewPagerActivity;
import valdeno.valdeno.com.udhayamdal.acitity.ProfileActivity;

public class MenuCommonActivity extends AppCompatActivity {

    private Toolbar TopToolbar;
    private LinearLayout homeLayout, aboutLayout, profileLayout, sloganLayout;
    private ImageView homeimg, aboutimg, profileimg, sloganimg,gavelImageView;
    private TextView homeTxt, aboutTxt, sloganTxt;
    /**
     * Public so subclasses can change it; onResume overwrites it with "Profile" or "SignIn" on
     * every resume.
     */
    public TextView profileTxt;
    public ImageView profileImageView;
    private ImageView notificationImageView;
    private FrameLayout commonMenuActivityFrameLayout;
    /**
     * Null until setSelected runs; while null, every tab comparison differs, so every tab click
     * launches its activity.
     */
    private Selected select;
    private AVLoadingIndicatorView progressBar;

    private static final String TAG = "MenuCommonActivity";

    /**
     * Binds all menu views before onClick wires them, so the listeners never see unbound views;
     * the toolbar becomes the action bar with its default title hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_menu_activity_layout);
        progressBar = (AVLoadingIndicatorView)findViewById(R.id.mainProgress);

        TopToolbar = (Toolbar) findViewById(R.id.TopToolbar);

        homeLayout = (LinearLayout) findViewById(R.id.homeLayout);
        aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
        profileLayout = (LinearLayout) findViewById(R.id.profileLayout);
        profileImageView = (ImageView) findViewById(R.id.profileImageView);
        sloganLayout = (LinearLayout) findViewById(R.id.sloganLayout);
        notificationImageView = (ImageView) findViewById(R.id.notificationImageView);

        homeimg = (ImageView) findViewById(R.id.homeImage);
        aboutimg = (ImageView) findViewById(R.id.aboutImage);
        profileimg = (ImageView) findViewById(R.id.profileImage);
        sloganimg = (ImageView) findViewById(R.id.sloganImage);

        homeTxt = (TextView) findViewById(R.id.homeImageText);
        aboutTxt = (TextView) findViewById(R.id.aboutImageText);
        profileTxt = (TextView) findViewById(R.id.profileImageText);
        sloganTxt = (TextView) findViewById(R.id.sloganImageText);
        gavelImageView = (ImageView) findViewById(R.id.gavelImageView);

        setSupportActionBar(TopToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        onClick();
    }


    private void onClick() {

        // Has no login check; it relies on onResume hiding this image (GONE) whenever the user is
        // logged out.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.CommonIntent(MenuCommonActivity.this,ProfileActivity.class);
            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the tab of the screen already shown does nothing, avoiding a duplicate
                // copy of the same activity.
                if (Selected.HOME != select)
                    CommonMethods.CommonIntent(MenuCommonActivity.this,MainActivity.class);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Selected.ABOUT != select)
                    CommonMethods.CommonIntent(MenuCommonActivity.this,AboutActivity.class);


            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Selected.PROFILE != select) {
                    // Logged-out users go to LoginActivity with ClassName set to "ProfileActivity"
                    // so the login screen knows where the user was heading.
                    if (PrefManager.getPrefManager(getApplicationContext()).isLogin()) {
                        CommonMethods.CommonIntent(MenuCommonActivity.this,ProfileActivity.class);
                    }
                    else
                        CommonMethods.CommonIntentString(MenuCommonActivity.this,LoginActivity.class, ConstantValue.ClassName,"ProfileActivity");

                }
            }
        });

        sloganLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (Selected.SLOGAN != select) {

                    if (PrefManager.getPrefManager(getApplicationContext()).isLogin()) {
                        // Passes "key" = "Text" to MySloganActivity; the logged-out branch passes
                        // "MySloganActivity" as the destination instead.
                        CommonMethods.CommonIntentString(MenuCommonActivity.this,MySloganActivity.class, "key","Text");
                    }
                    else
                        CommonMethods.CommonIntentString(MenuCommonActivity.this,LoginActivity.class, ConstantValue.ClassName,"MySloganActivity");


                }
            }
        });

        notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has no select guard, so it opens even from a screen that is already showing
                // notifications; logged-out users are sent to log in with "Notification" as the
                // destination.
                if (PrefManager.getPrefManager(getApplicationContext()).isLogin()) {
                    CommonMethods.CommonIntentString(MenuCommonActivity.this,NotificationViewPagerActivity.class, "key","Notification");
                }
                else
                    CommonMethods.CommonIntentString(MenuCommonActivity.this,LoginActivity.class, ConstantValue.ClassName,"Notification");

            }
        });

        gavelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the legal screen whether or not the user is logged in.
                CommonMethods.CommonIntent(MenuCommonActivity.this,LegalActivity.class);

            }
        });
    }

    /**
     * Inflates with no parent, so the layout's root layout parameters are not applied during
     * inflation; the view is then added to the content frame, and repeated calls stack views.
     */
    public void setView(int viewId) {
        commonMenuActivityFrameLayout = (FrameLayout) findViewById(R.id.commonMenuActivityFrameLayout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(viewId, null, false);
        commonMenuActivityFrameLayout.addView(contentView);
    }

    public void setProgressBar()
    {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.show();
    }

    public void hideProgressBar()
    {
        progressBar.setVisibility(View.GONE);
        progressBar.hide();
    }

    /**
     * Runs on every return to the screen, so a login, logout or photo change made elsewhere is
     * reflected here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (PrefManager.getPrefManager(MenuCommonActivity.this).isLogin()) {
            profileImageView.setVisibility(View.VISIBLE);
            profileTxt.setText("Profile");
            // The getter returns "" when no photo was ever stored, so that case shows the default
            // user image instead of starting a load.
            if (!PrefManager.getPrefManager(MenuCommonActivity.this).getUserPhoto().equalsIgnoreCase("")) {

                // If the load fails, Picasso shows the default user image; fit scales the picture
                // to the view's measured size.
                Picasso.with(MenuCommonActivity.this)
                        .load(PrefManager.getPrefManager(MenuCommonActivity.this).getUserPhoto())
                        .error(R.drawable.user)
                        .fit()
                        .into(profileImageView);

            } else {

                profileImageView.setImageResource(R.drawable.user);
            }
        } else {
            profileImageView.setVisibility(View.GONE);
            profileTxt.setText("SignIn");
        }
    }

    /**
     * Colours only the given tab and never resets the others, so it is meant to be called once per
     * screen; passing null makes the switch throw a NullPointerException.
     */
    @SuppressLint("ResourceType")
    public void setSelected(Selected select) {
        this.select = select;

        int yellowColorCode;

        // The two-argument getColor with a Theme exists only from API 23 (M); older devices use
        // the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            yellowColorCode=  getResources().getColor(R.color.yellow,getTheme());
        else
            yellowColorCode= getResources().getColor(R.color.yellow);


        switch (select) {
            case HOME:
                homeimg.setImageResource(R.drawable.home_green);
                homeTxt.setTextColor(yellowColorCode);
                break;
            case ABOUT:
                aboutimg.setImageResource(R.drawable.aboutus_green);
                aboutTxt.setTextColor(yellowColorCode);
                break;
            case PROFILE:
                profileimg.setImageResource(R.drawable.profie_green);
                profileTxt.setTextColor(yellowColorCode);
                break;
            case SLOGAN:
                sloganimg.setImageResource(R.drawable.myslogan_green);
                sloganTxt.setTextColor(yellowColorCode);
                break;
        }
    }
}
