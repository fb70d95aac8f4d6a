/*
 * Lists recipes fetched once from the server and filters them as the user types. onCreate binds
 * the search box and RecyclerView, installs a TextWatcher that rebuilds the adapter from arrayList
 * on every change, then requests the list. The response callback refills arrayList and shows it
 * unfiltered. The watcher reads arrayList at the moment of each keystroke, so typing before the
 * response arrives yields an empty list.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.RecipeRecyclerViewAdapter;
import valdeno.valdeno.com.udhayamdal.model.RecipeModel;

public class RecipeActivity extends BackNavigationBar{
    private static final String TAG = "RecipeActivity";
    @BindView(R.id.recipeSearchEditText)
    EditText search;
    @BindView(R.id.recipeRecyclerView)
    RecyclerView recyclerView;
    /**
     * Full, unfiltered recipe list; the response callback is the only code that fills it, and the
     * filter only reads it.
     */
    private ArrayList<RecipeModel> arrayList=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recipe_layout,"Example Recipes");
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on the title: "DAL" matches a
                // title "Moong Dal", and an empty box matches every recipe.
                String text = s.toString().toLowerCase();
                ArrayList<RecipeModel> arrayList1 = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getTitle().toLowerCase().contains(text)) {
                        arrayList1.add(arrayList.get(i));
                    }
                }
                // A fresh adapter holding only the matches replaces the old one on each keystroke.
                recyclerView.setAdapter(new RecipeRecyclerViewAdapter(getApplicationContext(),arrayList1));
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getRecipieList("http://www.recipes.example/framecontrol/webservice/getrecipelist",new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // optString yields an empty string for a missing status, which is handled like any
                // status other than "1" and shows the message as a toast.
                if(response.optString("status").equalsIgnoreCase("1"))
                {
                    // Clearing first keeps a repeated response from appending duplicates.
                    arrayList.clear();
                    for (int i =0;i<response.optJSONObject("data").optJSONArray("banner").length();i++)
                    {
                        RecipeModel recipeModel=new RecipeModel();
                        // Each banner entry fills one RecipeModel; optString gives an empty string
                        // for a missing field, and an empty image or video is what
                        // RecipeDetailPageActivity checks for.
                        recipeModel.setTitle(response.optJSONObject("data").optJSONArray("banner").optJSONObject(i).optString("title"));
                        recipeModel.setImage(response.optJSONObject("data").optJSONArray("banner").optJSONObject(i).optString("image"));
                        recipeModel.setVideo(response.optJSONObject("data").optJSONArray("banner").optJSONObject(i).optString("video"));
                        recipeModel.setContent(response.optJSONObject("data").optJSONArray("banner").optJSONObject(i).optString("content"));
                        arrayList.add(recipeModel);
                    }
                    // The fresh list is shown without reapplying any text already typed in the
                    // search box.
                    recyclerView.setAdapter(new RecipeRecyclerViewAdapter(getApplicationContext(),arrayList));
                }else
                {
                    CommonMethods.toast(getApplicationContext(),response.optString("message"));
                }
            }
            @Override
            public void onError(String error, String data) {
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(),error);
            }
        });
    }
}
