/*
 * A dialog-style screen with three cascading spinners. States load when it opens, picking a state
 * loads its districts, and picking a district loads its taluks. Each level keeps a name list that
 * starts with a "Select ..." placeholder and a parallel id list without it, so spinner position p
 * maps to id index p - 1. Selections update the name and id fields. Apply returns all six values
 * as extras with RESULT_OK, which FindStoreActivity reads under request code 1, and close finishes
 * without a result.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

public class FindStoreFilterActivity extends AppCompatActivity {
    private String TAG = "FindStoreFilterActivity";
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.talukSpinner)
    Spinner talukSpinner;
    /**
     * All six start empty, so applying before a choice at some level returns empty strings for
     * that level.
     */
    private String stateId = "", districtId = "", talukId = "", state = "", district = "", taluk = "";
    /**
     * Worked example of the offset: with names ["Select State", "A", "B"] and ids ["1", "2"],
     * picking "B" at position 2 reads stateidList.get(1), which is "2".
     */
    ArrayList<String> stateNameList = new ArrayList<String>();
    ArrayList<String> stateidList = new ArrayList<>();
    ArrayList<String> districtNameList = new ArrayList<String>();
    ArrayList<String> districtIdList = new ArrayList<>();
    ArrayList<String> talukNameList = new ArrayList<String>();
    ArrayList<String> talukIdList = new ArrayList<>();
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.applyButton)
    Button applyButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_alertbox);

        ButterKnife.bind(this);
        // Touches outside the window don't close it, so the screen is left through close or apply.
        this.setFinishOnTouchOutside(false);

        getStateList();
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String itemname = (String) parent.getItemAtPosition(position);
                // Choosing the placeholder at position 0 is ignored, which also keeps position - 1
                // from reaching -1; earlier choices stay in the fields.
                if (!itemname.equalsIgnoreCase("Select State")) {
                    state = itemname;
                    // position 0 is the "Select State" placeholder
                    stateId = stateidList.get(position - 1);
                    // Each new state clears the district and taluk picked under the previous one
                    // and starts a district fetch.
                    district = districtId = taluk = talukId = "";
                    loadDistrictDetails(stateId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String itemname = (String) parent.getItemAtPosition(position);
                if (!itemname.equalsIgnoreCase("Select District")) {
                    district = itemname;
                    districtId = districtIdList.get(position - 1);
                    // Same offset rule, clearing and chaining as the state spinner, one level down.
                    taluk = talukId = "";
                    loadTalukDetails(districtId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        talukSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String itemname = (String) parent.getItemAtPosition(position);
                if (!itemname.equalsIgnoreCase("Select Taluk")) {
                    taluk = itemname;
                    // Taluk is the last level, so no further fetch follows.
                    talukId = talukIdList.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fetches the taluks of a district. On status "1" it rebuilds both taluk lists and installs a
     * new adapter, which returns the taluk spinner to its placeholder. Errors and other statuses
     * are ignored, so the previous taluk list stays shown.
     */
    private void loadTalukDetails(String districtId) {

        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getTalukList(districtId, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject object) throws JSONException {

                // getString throws JSONException when status is absent, unlike the optString used
                // in FindStoreActivity.
                if (object.getString("status").equalsIgnoreCase("1")) {
                    talukNameList.clear();
                    talukIdList.clear();
                    // The placeholder goes in before the loop so every name sits one position
                    // after its id.
                    talukNameList.add("Select Taluk");
                    for (int i = 0; i < object.getJSONArray("data").length(); i++) {

                        talukNameList.add(object.getJSONArray("data").getJSONObject(i).getString("talukname").toString());
                        talukIdList.add(object.getJSONArray("data").getJSONObject(i).getString("taluk_id").toString());
                    }

                    // Only getView is overridden, so only the closed spinner's text is enlarged;
                    // drop-down rows come from getDropDownView and keep the layout's size.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, talukNameList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            // COMPLEX_UNIT_PX means 30 raw pixels, so the text's physical size
                            // changes with screen density.
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);
                            return v;
                        }

                    };
                    adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                    talukSpinner.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String error, String msg) {

            }
        });
    }

    /**
     * Fetches the districts of a state using the same placeholder-and-parallel-ids pattern,
     * reading the "districtname" and "district_id" keys, and resets the district spinner to its
     * placeholder on success. Failures leave the old list in place.
     */
    private void loadDistrictDetails(String stateId) {

        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getDistrict(stateId, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject object) throws JSONException {

                if (object.getString("status").equalsIgnoreCase("1")) {
                    districtNameList.clear();
                    districtIdList.clear();
                    districtNameList.add("Select District");
                    for (int i = 0; i < object.getJSONArray("data").length(); i++) {

                        districtNameList.add(object.getJSONArray("data").getJSONObject(i).getString("districtname").toString());
                        districtIdList.add(object.getJSONArray("data").getJSONObject(i).getString("district_id").toString());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, districtNameList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);
                            return v;
                        }

                    };
                    adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                    districtSpinner.setAdapter(adapter);
                }

            }

            @Override
            public void onError(String error, String msg) {

            }
        });

    }

    /**
     * Called once from onCreate. It fills the state lists from the "name" and "id" keys with the
     * same placeholder offset the state spinner's listener relies on.
     */
    private void getStateList() {

        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getStateList(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject object) throws JSONException {
                if (object.getString("status").equalsIgnoreCase("1")) {
                    stateNameList.clear();
                    stateidList.clear();
                    stateNameList.add("Select State");
                    for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                        stateNameList.add(object.getJSONArray("data").getJSONObject(i).getString("name").toString());
                        stateidList.add(object.getJSONArray("data").getJSONObject(i).getString("id").toString());

                    }
                    // Unlike the district and taluk adapters, this one is built on the activity
                    // context rather than the application context.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FindStoreFilterActivity.this, R.layout.simple_spinner_item, stateNameList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);
                            return v;
                        }

                    };
                    adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                    stateSpinner.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String error, String msg) {

            }
        });
    }

    @OnClick({R.id.closeBtn, R.id.applyButton})
    public void onViewClicked(View view) {
        // Dispatches by view id among those listed in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.applyButton:
                Intent intent = new Intent();
                intent.putExtra("stateId", stateId);
                intent.putExtra("districtId", districtId);
                intent.putExtra("talukId", talukId);
                intent.putExtra("state", state);
                intent.putExtra("district", district);
                intent.putExtra("taluk", taluk);
                // These extra keys must match the ones FindStoreActivity.onActivityResult reads.
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
            case R.id.closeBtn:
                // Finishing without setResult leaves the default RESULT_CANCELED, which
                // FindStoreActivity ignores.
                finish();
                break;
        }
    }

    @OnClick(R.id.applyButton)
    public void onViewClicked() {

    }
}
