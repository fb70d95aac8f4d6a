/*
 * Shows a searchable list of winners for a chosen week type. On creation it loads the week types
 * into the spinner, and each spinner selection downloads that type's winners into list, which is
 * shown through adapter again. After a delay, a text listener is attached to the search field, and each
 * keystroke filters list by mobile number into a fresh adapter. Phonenum and type hold the current
 * filter, and list is shared between the download and the search.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.WinnersAdapter;
import valdeno.valdeno.com.udhayamdal.model.Winners;

public class WinnerMainActivity extends BackNavigationBar {
    @BindView(R.id.hideLayout)
    LinearLayout hideLayout;
    @BindView(R.id.winnersSearchEditText)
    EditText winnersSearchEditText;
    @BindView(R.id.winnersRecyclerview)
    RecyclerView winnersRecyclerview;
    @BindView(R.id.winnersTypeSpinner)
    Spinner winnersTypeSpinner;
    private String TAG = "WinnerMainActivity";
    /**
     * Backing list owned by adapter; the download clears and refills it in place so the same
     * adapter can be notified, while the search only reads it.
     */
    private ArrayList<Winners> list = new ArrayList<>();
    private WinnersAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Lowercased search text; when it is empty, every mobile number matches.
     */
    private String Phonenum = "";
    /**
     * Type filter read by searchWinners; nothing in this class reassigns it, so it stays empty,
     * and because every string contains the empty string the type checks pass for every entry.
     */
    private String type = "";
    final Handler handler = new Handler();
    /**
     * Week type names in response order; the spinner shows them, and getWinnersList sends the
     * selected one.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_winners, "Winners");
        ButterKnife.bind(this);

        winnersRecyclerview.setLayoutManager(new LinearLayoutManager(WinnerMainActivity.this));
        winnersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps list itself, so later changes to list appear after
        // notifyDataSetChanged.
        adapter = new WinnersAdapter(WinnerMainActivity.this, list);
        winnersRecyclerview.setAdapter(adapter);


        // Attach the search listener after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Until this runs, typing in the search field does not filter anything.
                onClick();
            }
        }, 5000);
        winnersTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Every selection, including the first one made when fetchData sets the adapter,
                // reloads winners for the selected week type; the current search text is not
                // reapplied to the new data.
                getWinnersList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Week types are requested after the spinner listener is in place, so the selection that
        // follows loading them reaches getWinnersList.
        fetchData();

    }

    private void fetchData() {
        new FetchDataFromJson(WinnerMainActivity.this, TAG).weekTypeList(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {

                // Only status "1" fills the spinner; any other status or an error leaves it empty,
                // so no winners are requested; an error also shows its message.
                if (response.optString("status").equalsIgnoreCase("1")) {
                    // Clearing first keeps a repeated response from duplicating entries.
                    arrayList.clear();
                    for (int i = 0; i < response.optJSONArray("data").length(); i++) {

                        // optString yields an empty string for a missing week_type, so such an
                        // entry still takes a spinner slot.
                        arrayList.add(response.optJSONArray("data").optJSONObject(i).optString("week_type").toString());
                    }
                    // Setting a non-empty adapter makes the spinner select position 0, which calls
                    // onItemSelected and starts the first winners download.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(WinnerMainActivity.this, R.layout.simple_spinner_item, arrayList);
                    winnersTypeSpinner.setAdapter(adapter);
                }

            }

            @Override
            public void onError(String message, String status) {
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }

    private void onClick() {

        winnersSearchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Lowercased here because searchWinners lowercases each mobile number before the
                // contains test; for example, typing "98" keeps entries whose number contains "98"
                // anywhere.
                Phonenum = s.toString().toLowerCase();
                searchWinners();
            }
        });
    }

    /**
     * Builds a filtered copy of list and shows it, leaving list unchanged. Each branch pairs an
     * empty or matching search text with a "Select" or a contained type, so an entry is kept when
     * its mobile number contains Phonenum and its type passes the type test.
     */
    private void searchWinners() {
        ArrayList<Winners> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (Phonenum.equalsIgnoreCase("") && type.equalsIgnoreCase("Select")) {
                temp.add(list.get(i));
            } else if (Phonenum.equalsIgnoreCase("") && (list.get(i).getType().toLowerCase().contains(type))) {
                temp.add(list.get(i));
            } else if (list.get(i).getMobilenumber().toLowerCase().contains(Phonenum) && type.equalsIgnoreCase("Select")) {
                temp.add(list.get(i));
            } else if (list.get(i).getMobilenumber().toLowerCase().contains(Phonenum) && list.get(i).getType().toLowerCase().contains(type)) {
                temp.add(list.get(i));
            }
        }
        winnersRecyclerview.setAdapter(new WinnersAdapter(WinnerMainActivity.this, temp));

    }

    /**
     * Shows the progress bar and requests winners for the selected spinner text. On success it
     * replaces list with the parsed entries; both callbacks hide the progress bar, and errors
     * appear as a toast.
     */
    private void getWinnersList() {
        setProgressBar();
        // Reads getSelectedItem, so this must run only after the spinner has an adapter and a
        // selection.
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG)
                .getWinnersList(winnersTypeSpinner.getSelectedItem().toString(), new VolleyResponseListerner() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        hideProgressBar();

                        if (response.optString("status").equalsIgnoreCase("1")) {
                            // Cleared before the size check, so an empty result also empties the
                            // display.
                            list.clear();
                            // A search shows its own adapter; the reloaded winners replace it.
                            winnersRecyclerview.setAdapter(adapter);

                            if (response.getJSONArray("data").length() == 0) {
                                // hideLayout shows only when the server returns zero winners and
                                // is hidden again when a later response has some.
                                hideLayout.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            } else {
                                hideLayout.setVisibility(View.GONE);
                                for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                                    // Each JSON object is turned back into text and parsed by Gson
                                    // into a Winners instance.
                                    list.add(gson.
                                            fromJson(response.getJSONArray("data").getJSONObject(i).toString(), Winners.class));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(String message, String status) {
                        hideProgressBar();
                        CommonMethods.toast(getApplicationContext(), message);
                    }
                });
    }

}
