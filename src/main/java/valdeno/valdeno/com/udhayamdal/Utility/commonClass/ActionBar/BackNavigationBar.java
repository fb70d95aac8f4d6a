/*
 * Base screen for pages that show a toolbar with a back button, a title and a progress spinner. A
 * subclass calls super.onCreate, which sets the shared layout and binds the toolbar views, then
 * calls setView to inflate its own layout into the content frame and set the title. The back
 * button simply triggers onBackPressed. setProgressBar and hideProgressBar toggle the spinner, and
 * the filter icon is shown only on the "Find Stores" screen.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import valdeno.valdeno.com.udhayamdal.R;

public class BackNavigationBar extends AppCompatActivity {
    Toolbar toolbar;
    ImageView backButton;
    /**
     * The toolbar's filter icon of this screen; subclasses such as the store finder reach it directly.
     */
    public ImageView filterButton;
    TextView backToolbarTitleTextView;

    FrameLayout backActivityFrameLayout;
    AVLoadingIndicatorView backProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_actionbar);

        backProgress= (AVLoadingIndicatorView)findViewById(R.id.backProgress);
        backButton = (ImageView) findViewById(R.id.backButton);
        filterButton = (ImageView) findViewById(R.id.filterButton);

        toolbar = (Toolbar) findViewById(R.id.backToolbar);
        backToolbarTitleTextView = (TextView) toolbar.findViewById(R.id.backToolbarTitleTextView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Must run after onCreate, because it writes to the title view bound there; each call appends
     * another inflated view to the frame rather than replacing the last one.
     */
    public void setView(int viewId, String title) {
        backActivityFrameLayout = (FrameLayout)findViewById(R.id.backActivityFrameLayout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View contentView = inflater.inflate(viewId, null, false);
        backActivityFrameLayout.addView(contentView);
        backToolbarTitleTextView.setText(title);

        // Case-insensitive match on the title text, e.g. "find stores" also shows the filter icon;
        // every other title hides it.
        if(title.equalsIgnoreCase("Find Stores"))
            filterButton.setVisibility(View.VISIBLE);
        else
            filterButton.setVisibility(View.GONE);

    }

    public void setProgressBar()
    {
        // Sets visibility as well as calling show, so the spinner appears even if its layout
        // starts it as GONE.
        backProgress.setVisibility(View.VISIBLE);
        backProgress.show();
    }

    public void hideProgressBar()
    {
        backProgress.setVisibility(View.GONE);
        backProgress.hide();
    }
}
