/*
 * The About tab: lists the about-us entries (title and HTML content) fetched from
 * ConstantValue.ABOUT, with the progress bar while loading and a toast on error.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.MenuCommonActivity;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Selected;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.AboutRecyclerViewAdapter;
import valdeno.valdeno.com.udhayamdal.model.RecipeModel;

/**
 * The adapter shares the lists object, so refilling that list and calling notifyDataSetChanged
 * updates the screen without creating a new adapter.
 */
public class AboutActivity extends MenuCommonActivity {

    private String TAG = "AboutActivity";
    private Gson gson = new Gson();
    /**
     * Shared with the adapter by reference; the list is only cleared and refilled, never replaced,
     * so the adapter keeps seeing the current entries.
     */
    private ArrayList<RecipeModel> lists = new ArrayList<>();
    private AboutRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview1);
        // Marks About as the selected entry in the shared menu.
        setSelected(Selected.ABOUT);
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AboutRecyclerViewAdapter(this, lists);
        recyclerview.setAdapter(adapter);
        // Runs in every onCreate, so each recreation of the activity fetches the entries again.
        loadAbout();
    }

    private void loadAbout() {
        // The progress bar appears before the request, and both callbacks hide it before doing
        // anything else.
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getRecipieList(ConstantValue.ABOUT, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // The server marks success with status "1"; any other value comes with a message,
                // which is shown instead.
                if (response.getString("status").equalsIgnoreCase("1")) {
                    // The list is cleared only on success, so a failed reload leaves the entries
                    // already shown in place.
                    lists.clear();
                    // Entries are read from data.banner, and Gson maps each object onto
                    // RecipeModel by field name; a missing data or banner key throws
                    // JSONException.
                    for (int i = 0; i < response.getJSONObject("data").getJSONArray("banner").length(); i++) {
                        lists.add(gson.fromJson(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).toString(), RecipeModel.class));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    CommonMethods.toast(getApplicationContext(), response.getString("message"));
                }
            }

            @Override
            public void onError(String message, String error) {
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }
}
