/*
 * Shows one recipe passed in the intent as the serializable extra "data": its HTML content in a
 * WebView, its title in upper case, its image through Glide, and a video icon shown only when a
 * video link exists. Tapping the image or that icon opens the video through
 * CommonMethods.youtubeLink, and the toolbar's up arrow acts as Back.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.model.RecipeModel;

public class RecipeDetailPageActivity extends AppCompatActivity {
    @BindView(R.id.recipeDetailImageView)
    ImageView imageView;
    @BindView(R.id.recipeDetailContent)
    WebView recipeDetailContent;
    @BindView(R.id.recipeDetailTitle)
    TextView recipeDetailTitle;
    @BindView(R.id.recipeDetailVideoImageView)
    ImageView recipeDetailVideoImageView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.about_us_layout)
    LinearLayout aboutUsLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    private RecipeModel recipeModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail_page);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Precondition: the launching intent must carry a RecipeModel under "data" with non-null
        // content, title, video and image, since all four are read without a null check.
        recipeModel=(RecipeModel) getIntent().getSerializableExtra("data");
        // With JavaScript off, scripts inside the recipe HTML do not run; only the markup is
        // rendered.
        recipeDetailContent.getSettings().setJavaScriptEnabled(false);
        recipeDetailContent.loadDataWithBaseURL("", recipeModel.getContent(),"text/html", "UTF-8","");
        recipeDetailTitle.setText(recipeModel.getTitle().toUpperCase());
        // A non-empty video link shows the video icon; otherwise the icon is removed from the
        // layout with GONE.
        if(!recipeModel.getVideo().equalsIgnoreCase(""))
        {
            recipeDetailVideoImageView.setVisibility(View.VISIBLE);
        }else
        {
            recipeDetailVideoImageView.setVisibility(View.GONE);
        }
        // With an empty image link Glide is not called and the ImageView keeps its layout default.
        if(!recipeModel.getImage().equalsIgnoreCase(""))
        {
            Glide.with(this).load(recipeModel.getImage()).into(imageView);
        }
    }
    @OnClick({R.id.recipeDetailImageView, R.id.recipeDetailVideoImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recipeDetailImageView:
                // The image doubles as a video link: both click cases open the same video and do
                // nothing when no video exists.
                if(!recipeModel.getVideo().equalsIgnoreCase(""))
                {
                    CommonMethods.youtubeLink(RecipeDetailPageActivity.this,recipeModel.getVideo());
                }
                break;
            case R.id.recipeDetailVideoImageView:
                if(!recipeModel.getVideo().equalsIgnoreCase(""))
                {
                    CommonMethods.youtubeLink(RecipeDetailPageActivity.this,recipeModel.getVideo());
                }
                break;
        }
    }
}
