/*
 * Shows a list of stores fetched from the server and lets the user narrow it by typing, or by a
 * state/district/taluk filter chosen in FindStoreFilterActivity. onCreate binds the views,
 * installs an adapter over the shared lists field and starts an unfiltered load. getStoreList
 * refills lists from each successful response and shows that adapter again. Typing builds a filtered
 * copy of lists and shows it through a new adapter. Picking a filter (request code 1) or clearing
 * it reloads lists from the server, using the chosen ids or empty strings.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.FindStoreAdapter;
import valdeno.valdeno.com.udhayamdal.model.FindStore;

public class FindStoreActivity extends BackNavigationBar {
    private String TAG = "FindStoreActivity";
    private Gson gson = new Gson();
    /**
     * Holds the full result of the last successful fetch. The search listener reads it but never
     * changes it, so matches are always drawn from the whole set.
     */
    private ArrayList<FindStore> lists = new ArrayList<>();
    @BindView(R.id.findStoreRecyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.storeSearchEditText)
    EditText storeSearchEditText;
    @BindView(R.id.filterValueTxt)
    TextView filterValueTxt;
    @BindView(R.id.clearTxt)
    ImageView clearTxt;
    @BindView(R.id.filterValueLayout)
    RelativeLayout filterValueLayout;
    @BindView(R.id.hideLayout)
    LinearLayout hideLayout;
    /**
     * Created once over lists; getStoreList refreshes this instance with notifyDataSetChanged.
     */
    private FindStoreAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_findstore, "Find Stores");
        // Binding looks views up from the window's decor view, so it has to follow the call that
        // sets the layout.
        ButterKnife.bind(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(FindStoreActivity.this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new FindStoreAdapter(FindStoreActivity.this, lists);
        recyclerview.setAdapter(adapter);
        storeSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lower-casing both sides makes the match case-insensitive, so typing "Main"
                // matches an address such as "12 main road". An empty string is contained in every
                // string, so clearing the box puts every store back.
                String searchtext = s.toString().toLowerCase();
                ArrayList<FindStore> newList = new ArrayList<>();
                // a store matches when its address, mobile or name contains the search text
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getAddress().toLowerCase().contains(searchtext)
                            || lists.get(i).getMobile().toLowerCase().contains(searchtext)
                            || lists.get(i).getName().toLowerCase().contains(searchtext)) {
                        newList.add(lists.get(i));
                    }
                }
                // A fresh adapter over newList replaces whatever the RecyclerView was showing,
                // while the adapter field and lists stay as they were.
                FindStoreAdapter adapter = new FindStoreAdapter(FindStoreActivity.this, newList);
                recyclerview.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filterIntent = new Intent(getApplicationContext(), FindStoreFilterActivity.class);
                // onActivityResult checks for request code 1 to recognise the filter screen's
                // answer.
                startActivityForResult(filterIntent, 1);

            }
        });
        // Uses the same three empty ids as the clear-filter click, so the first load matches the
        // cleared-filter view.
        getStoreList("", "", "");
    }

    private void getStoreList(String state, String district, String taluk) {
        // Both callbacks hide the progress bar, so it ends up hidden whether the request succeeds
        // or fails.
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getStoreList(state, district, taluk, new
                VolleyResponseListerner() {
                    @Override
                    public void onResponse(JSONObject object) throws JSONException {
                        hideProgressBar();
                        // Only a status of "1" touches the list; any other status, or none, leaves
                        // the previous stores on screen.
                        if (object.optString("status").equalsIgnoreCase("1")) {
                            lists.clear();
                            // A search shows its own adapter; the reloaded stores replace it.
                            recyclerview.setAdapter(adapter);
                            // An empty data array shows hideLayout instead of the store rows.
                            if (object.getJSONArray("data").length() == 0) {
                                hideLayout.setVisibility(View.VISIBLE);
                            } else {
                                hideLayout.setVisibility(View.GONE);
                                for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                                    // Gson fills the FindStore fields whose names match the keys
                                    // of each element's JSON text.
                                    lists.add(gson.fromJson(object.getJSONArray("data").getJSONObject(i).toString(), FindStore.class));
                                }
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(String error, String msg) {
                        hideProgressBar();
                        // Only the error string is shown to the user.
                        CommonMethods.toast(getApplicationContext(), error);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    filterValueLayout.setVisibility(View.VISIBLE);
                    // The label joins the three names returned by the filter screen; a level the
                    // user never picked comes back as an empty string, so nothing picked gives ",
                    // , ".
                    filterValueTxt.setText(data.getStringExtra("state") + ", " + data.getStringExtra("district") + ", " + data.getStringExtra("taluk"));
                    // The server receives the ids, not the display names.
                    getStoreList(data.getStringExtra("stateId"), data.getStringExtra("districtId"), data.getStringExtra("talukId"));

                }
            }
        } catch (Exception e) {
            // Any exception raised while reading the result or starting the reload is shown as a
            // toast instead of propagating.
            CommonMethods.toast(getApplicationContext(), e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.clearTxt)
    public void onViewClicked() {
        filterValueTxt.setText("");
        filterValueLayout.setVisibility(View.GONE);
        getStoreList("", "", "");
    }
}
