/*
 * Runs a sign-up form that also serves as a profile editor. With the extra profileUpdate set to
 * "Y" it loads the member's saved profile and posts edits; otherwise it registers a new member and
 * stores the returned login details. Startup fetches the state list, and the profile is requested
 * only after that list is in its spinner, so the saved state name can be matched. Address choice
 * is a cascade: picking a state loads its districts and picking a district loads its taluks, with
 * a placeholder at index 0 of each spinner that offsets its id list by one. Selected ids, gender
 * and marital status live in fields that the click and selection listeners write and the submit
 * step reads.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DateCompleteListener;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DialogFragments.MonthYearPickerDialog;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.DateSelectListener;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.StateAdapter;
import valdeno.valdeno.com.udhayamdal.regis.DataRequestFromServer;
import valdeno.valdeno.com.udhayamdal.regis.VolleyResponseListener;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.lastName)
    EditText lastName;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.emailLayout)
    TextInputLayout emailLayout;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.mobileNo)
    EditText mobileNo;
    @BindView(R.id.mobileLayout)
    TextInputLayout mobileLayout;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.linearId)
    LinearLayout linearId;
    @BindView(R.id.married)
    RadioButton married;
    @BindView(R.id.unMarried)
    RadioButton unMarried;
    @BindView(R.id.anniversaryDate)
    EditText anniversaryDate;
    @BindView(R.id.anniversaryDateLayout)
    TextInputLayout anniversaryDateLayout;
    @BindView(R.id.dateOfBirth)
    EditText dateOfBirth;
    @BindView(R.id.address1)
    EditText address1;
    @BindView(R.id.address2)
    EditText address2;
    @BindView(R.id.pincode)
    EditText pincode;
    @BindView(R.id.submit)
    Button submit;
    Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.stateAutoCompleteTextView)
    Spinner stateAutoCompleteTextView;
    StateAdapter stateAdapter;
    /**
     * State names for the spinner, with "Select State" at index 0, so entry i+1 here belongs with
     * entry i of stateid.
     */
    ArrayList<String> stateName;
    /**
     * State ids in the order the server returned them, one per real state, so the id for spinner
     * position p is at index p-1.
     */
    ArrayList<String> stateid;
    /**
     * token and userID come from stored preferences and are sent only with the profile fetch and
     * update requests. stateId, maritalStatus and gender are written by the listeners, read at
     * submit, and stay empty until set.
     */
    String token, userID,TAG= "RegisterActivity",stateId ="",maritalStatus ="",gender ="";
    Gson gson = new Gson();
    /**
     * Filled from the launch extras. socialType and profileUpdate are overwritten only when their
     * extra is non-null, so the later isEmpty and equalsIgnoreCase calls on them never meet null.
     */
    String emailTxt = "", userNameTxt = "",socialType="",profileUpdate = "";
    @BindView(R.id.city)
    Spinner districtSpinner;
    @BindView(R.id.taluk)
    Spinner talukSpinner;
    @BindView(R.id.experienceSpinner)
    Spinner experienceSpinner;
    /**
     * The district and taluk name lists carry a placeholder at index 0 and the id lists do not, so
     * position p maps to id p-1. loadDistrictDetails and loadTalukDetails rebuild each pair
     * together.
     */
    ArrayList<String> districtNameList;
    ArrayList<String> talukNameList;
    ArrayList<String> districtIdList;
    ArrayList<String> talukIdList;
    /**
     * districtName and talukName are set only from a loaded profile. The loaders use them to
     * preselect the matching spinner entry, and while they are empty no real entry matches unless
     * its name is empty.
     */
    String districtId ="",districtName = "",talukName ="",talukId ="";
    /**
     * Read only for the current year, which caps the anniversary picker; since it is created with
     * the activity, that is the year when the screen opened.
     */
    Calendar cal = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        stateName = new ArrayList<>();
        stateid = new ArrayList<>();
        districtNameList = new ArrayList<>();
        districtIdList = new ArrayList<>();
        talukNameList = new ArrayList<>();
        talukIdList = new ArrayList<>();
        // The stored member token and id are read once here and reused by updateProfile and the
        // update request.
        token = PrefManager.getPrefManager(getApplicationContext()).getMemberToken();
        userID = PrefManager.getPrefManager(getApplicationContext()).getMemberId();
        // Launch extras prefill the first name and email and pick the mode: a non-null type marks
        // a social sign-up, and a profileUpdate of "Y" selects profile editing.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            emailTxt = bundle.getString("email");
            userNameTxt = bundle.getString("username");
            if(bundle.getString("type") != null)
            socialType = bundle.getString("type");
            firstName.setText(userNameTxt);
            email.setText(emailTxt);
            if(bundle.getString("profileUpdate") != null)
                profileUpdate = bundle.getString("profileUpdate");
        }
        // Social sign-ups carry no password, so the field is hidden. Submit checks the password
        // only while it is visible, and registration then sends its empty text.
        if(!socialType.isEmpty()){
            password.setVisibility(View.GONE);
        }
        // Starts the load chain: the state list callback builds the spinner and only then calls
        // updateProfile, so profile loading waits for the states it has to match against.
        getStateList();
        // Choosing a real state fetches its districts; choosing the placeholder moves the district
        // spinner back to its own placeholder.
        stateAutoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(!parentView.getItemAtPosition(position).toString().equalsIgnoreCase("Select State"))
                {
                    // Position 0 is the "Select State" placeholder, so ids are shifted by one
                    stateId = stateid.get(position-1);
                    // For example, picking the third row (position 2) reads stateid index 1, which
                    // is the second state the server returned.
                    loadDistrictDetails(stateId);
                }else {
                    districtSpinner.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Same placeholder rule as the state spinner: a real district at position p uses
                // districtIdList.get(p-1) and loads its taluks, and the placeholder sends the
                // taluk spinner back to index 0.
                if(!parentView.getItemAtPosition(position).toString().equalsIgnoreCase("Select District"))
                {
                    districtId = districtIdList.get(position-1);
                    loadTalukDetails(districtId);
                }else {
                    talukSpinner.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        talukSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only a real taluk updates talukId; selecting the placeholder leaves the previous
                // id in place.
                if(!parentView.getItemAtPosition(position).toString().equalsIgnoreCase("Select Taluk"))
                {
                    talukId = talukIdList.get(position-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Runs a uniqueness check against the server while the number is typed. The only reaction
        // is to a data value of "1", which marks the number as taken.
        mobileNo.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Check whether the number is already registered once the tenth digit is typed
                if(start == 9)
                {
                    // start is the index where the edit begins. Typing the tenth character after
                    // nine others gives start 9, while pasting a whole number at once starts at 0
                    // and skips the check.
                    FetchDataFromJson fetchDataFromJson = new FetchDataFromJson(RegisterActivity.this,TAG);
                    fetchDataFromJson.mobileUnique(mobileNo.getText().toString(), new VolleyResponseListerner() {
                        @Override
                        public void onResponse(JSONObject jsonObject) throws JSONException {
                            // A match clears the field and refocuses it. Clearing fires
                            // onTextChanged again with start 0, so no second check follows.
                            if(jsonObject.optString("data").equalsIgnoreCase("1")){
                                CommonMethods.toast(getApplicationContext(),"Mobile no is already registered");
                                mobileNo.setText("");
                                mobileNo.requestFocus();
                            }
                        }

                        @Override
                        public void onError(String statusCode, String message) {

                        }
                    });
                }
            }
        });
    }
    /**
     * Does nothing unless profileUpdate is "Y" in any case. Otherwise it hides the mobile, email
     * and password inputs, which the update request never sends, and fetches the saved profile.
     * The hidden mobile field is still filled from the profile, which matters because submit still
     * demands at least ten characters there.
     */
    private void updateProfile() {
        if(profileUpdate.equalsIgnoreCase("Y")) {
            if (!profileUpdate.isEmpty()) {
                mobileLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
            }
            String URL = "https://www.shop-service.example/framecontrol/webservice/" + ConstantValue.GET_PROFILE;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid", userID);
                jsonObject.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new DataRequestFromServer(this).volleyPostJsonObject(URL, jsonObject,
                    new VolleyResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) throws JSONException {
                            // On status "1" each form field is filled from the data object.
                            // getString throws JSONException for a missing key, so a profile that
                            // lacks one of these keys ends the fill at that key.
                            if (response.getString("status").equalsIgnoreCase("1")) {
                                firstName.setText(response.getJSONObject("data").getString("first_name"));
                                lastName.setText(response.getJSONObject("data").getString("last_name"));
                                email.setText(response.getJSONObject("data").getString("email_id"));
                                mobileNo.setText(response.getJSONObject("data").getString("mobile_number"));
                                // Any gender other than "M" checks female. The update request
                                // reads the radio buttons, not the gender field.
                                if(response.getJSONObject("data").getString("gender").equalsIgnoreCase("M"))
                                    male.setChecked(true);
                                else
                                    female.setChecked(true);
                                // The status is copied into maritalStatus because the update
                                // request uses that field to decide whether to send the
                                // anniversary date.
                                if(response.getJSONObject("data").getString("marriage_status").equalsIgnoreCase("M"))
                                {
                                    married.setChecked(true);
                                    maritalStatus = "M";
                                    anniversaryDateLayout.setVisibility(View.VISIBLE);
                                }else {
                                    unMarried.setChecked(true);
                                    maritalStatus = "UM";
                                    anniversaryDateLayout.setVisibility(View.GONE);
                                }
                                dateOfBirth.setText(response.getJSONObject("data").getString("date_of_birth"));
                                anniversaryDate.setText(response.getJSONObject("data").getString("annivesary_date"));
                                address1.setText(response.getJSONObject("data").getString("address_1"));
                                address2.setText(response.getJSONObject("data").getString("address_2"));
                                pincode.setText(response.getJSONObject("data").getString("pincode"));
                                // These ids and names are stored before the loaders run, so
                                // loadDistrictDetails and loadTalukDetails can preselect the saved
                                // district and taluk by name once their lists arrive.
                                districtName = response.getJSONObject("data").getString("districtname");
                                stateId = response.getJSONObject("data").getString("state_id");
                                districtId = response.getJSONObject("data").getString("district_id");
                                talukId = response.getJSONObject("data").getString("taluk_id");
                                talukName = response.getJSONObject("data").getString("talukname");
                                String stateNm = response.getJSONObject("data").getString("statename");
                                // States are matched by name, ignoring case. Names and positions
                                // line up one to one here, so no id offset is needed, and with no
                                // match the spinner keeps its current selection.
                                for(int i=0;i<stateName.size();i++){
                                    if(stateName.get(i).equalsIgnoreCase(stateNm)){
                                        stateAutoCompleteTextView.setSelection(i);
                                        break;
                                    }
                                }
                                String year_use = response.getJSONObject("data").getString("years_use");
                                // The experience spinner is matched with equals against the
                                // adapter's items, so case and spacing must match exactly.
                                for (int i = 0; i < experienceSpinner.getAdapter().getCount(); i++) {
                                    if(experienceSpinner.getAdapter().getItem(i).equals(year_use)){
                                        experienceSpinner.setSelection(i);
                                        break;
                                    }
                                }
                                // Both lists are requested directly with the saved ids instead of
                                // waiting for the spinner listeners to ask for them.
                                loadDistrictDetails(stateId);
                                loadTalukDetails(districtId);
                            }
                        }

                        @Override
                        public void onError(String statusCode, String message) {

                        }
                    }, TAG);
        }
    }
    /**
     * One handler for the date fields, the radio buttons and submit. The radio cases record the
     * choice in fields that the registration request sends as they stand.
     */
    @OnClick({R.id.dateOfBirth, R.id.unMarried, R.id.female, R.id.male, R.id.submit, R.id.married, R.id.anniversaryDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dateOfBirth:
                {
                    // The birth date picker caps the year at 2005, while the anniversary picker
                    // caps it at the current year.
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("maxYear",2005);

                    MonthYearPickerDialog dl = new MonthYearPickerDialog();
                    dl.setArguments(bundle1);
                    dl.show(getFragmentManager(), "DOB");
                    // The picker reports through the DateCompleteListener singleton. This listener
                    // writes only the display date into the field and ignores dbdate.
                    DateCompleteListener.getInstance().setDateSelectListener(new DateSelectListener() {
                    @Override
                    public void setDate(String date, String dbdate) {
                        dateOfBirth.setText(date);
                    }
                });
                }
                break;
            case R.id.anniversaryDate:
            {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("maxYear",cal.get(Calendar.YEAR));
                MonthYearPickerDialog dl = new MonthYearPickerDialog();
                dl.setArguments(bundle1);
                dl.show(getFragmentManager(), "DOB");
                // Same callback pattern as the birth date, but the chosen display date goes into
                // the anniversary field.
                DateCompleteListener.getInstance().setDateSelectListener(new DateSelectListener() {
                @Override
                public void setDate(String date, String dbdate) {
                    anniversaryDate.setText(date);
                }
            });
            }
                break;
            case R.id.submit:
                // Submit validates the form and sends either the profile update or the
                // registration, depending on profileUpdate.
                PostDataToServer();
                break;
            case R.id.married:
                {
                    // Married shows the anniversary field, and the date typed there is sent only
                    // while maritalStatus is "M".
                    maritalStatus = "M";
                    anniversaryDateLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.unMarried:
            {
                // Unmarried hides the anniversary field, and submit then sends an empty
                // anniversary date even if text remains in it.
                maritalStatus = "UM";
                anniversaryDateLayout.setVisibility(View.GONE);
            }
                break;
            case R.id.male:
                // gender stays empty until one of these buttons is clicked.
                gender = "M";
                break;
            case R.id.female:
                gender = "F";
                break;
        }
    }
    /**
     * Fetches all states without a progress indicator. On status "1" it rebuilds the state spinner
     * with the placeholder first and then calls updateProfile. On any other status, or on an
     * error, nothing happens and profile loading never starts.
     */
    private void getStateList() {
        String URL = "http://www.shop-service.example/framecontrol/webservice/statelist";
        JSONObject jsonObject = new JSONObject();
        new DataRequestFromServer(this).volleyPostNoProgressJsonObject(URL, jsonObject,
                new VolleyResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        if (response.getString("status").equalsIgnoreCase("1")) {
                            stateName.clear();
                            stateName.add("Select State");
                            // Each data entry adds its name and its id together, which keeps the
                            // two lists aligned with the one-slot offset.
                            for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                                stateName.add(response.getJSONArray("data").getJSONObject(i).getString("name").toString());
                                stateid.add(response.getJSONArray("data").getJSONObject(i).getString("id").toString());

                            }
                            // The adapter wraps stateName itself. getView sets the closed
                            // spinner's text to 30 raw pixels, while dropdown rows use the item
                            // layout unchanged because getDropDownView is not overridden.
                            ArrayAdapter<String> statedataAdapter = new ArrayAdapter<String>(RegisterActivity.this, R.layout.simple_spinner_item, stateName) {

                                @NonNull
                                @Override
                                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    ((TextView) v.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    return v;
                                }
                            };
                            statedataAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
                            stateAutoCompleteTextView.setAdapter(statedataAdapter);
                            updateProfile();
                        }
                    }
                    @Override
                    public void onError(String statusCode, String message) {

                    }
                }, TAG);
    }
    /**
     * Posts the state id and, on status "1", replaces both district lists, sets a fresh adapter,
     * and selects the entry whose name equals districtName, ignoring case. A fresh adapter starts
     * at the placeholder, so the selection loop is what restores a saved district in edit mode.
     */
    private void loadDistrictDetails(String stateCode) {
        String URL = "http://www.shop-service.example/framecontrol/webservice/districtlist";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state_id", stateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new DataRequestFromServer(this).volleyPostNoProgressJsonObject(URL, jsonObject,
                new VolleyResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        if (response.getString("status").equalsIgnoreCase("1")) {
                            districtNameList.clear();
                            districtIdList.clear();
                            districtNameList.add("Select District");
                            for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                                districtNameList.add(response.getJSONArray("data").getJSONObject(i).getString("districtname").toString());
                                districtIdList.add(response.getJSONArray("data").getJSONObject(i).getString("district_id").toString());
                            }
                            // Same 30-pixel closed-view text as the state spinner.
                            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, districtNameList) {
                                @NonNull
                                @Override
                                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    ((TextView) v.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                                    return v;
                                }
                            };
                            cityAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
                            districtSpinner.setAdapter(cityAdapter);
                            // With districtName empty, as in registration, the loop finds no match
                            // and the placeholder stays selected.
                            for(int i=0;i<districtNameList.size();i++){
                                if(districtNameList.get(i).equalsIgnoreCase(districtName)){
                                    districtSpinner.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String statusCode, String message) {

                    }
                },TAG);
    }
    /**
     * Mirrors loadDistrictDetails one level down: it posts the district id, rebuilds the taluk
     * lists with their placeholder, and preselects the entry named talukName.
     */
    private void loadTalukDetails(String dist_id) {
        String URL = "http://www.shop-service.example/framecontrol/webservice/taluklist";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("district_id", dist_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new DataRequestFromServer(this).volleyPostNoProgressJsonObject(URL, jsonObject,
                new VolleyResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        if (response.getString("status").equalsIgnoreCase("1")) {
                            talukNameList.clear();
                            talukIdList.clear();
                            talukNameList.add("Select Taluk");
                            for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                                talukNameList.add(response.getJSONArray("data").getJSONObject(i).getString("talukname").toString());
                                talukIdList.add(response.getJSONArray("data").getJSONObject(i).getString("taluk_id").toString());
                            }
                            ArrayAdapter<String> talukdataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item, talukNameList) {
                                @NonNull
                                @Override
                                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    ((TextView) v.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
                                    return v;
                                }
                            };
                            talukdataAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
                            talukSpinner.setAdapter(talukdataAdapter);
                            // A saved taluk is restored here by name. talukId was already set from
                            // the profile, and the taluk listener writes the id again if this
                            // selection fires it.
                            for(int i=0;i<talukNameList.size();i++){
                                if(talukNameList.get(i).equalsIgnoreCase(talukName)){
                                    talukSpinner.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String statusCode, String message) {

                    }
                }, TAG);
    }
    /**
     * Validates the form and sends one of two requests. With profileUpdate "Y" it posts trimmed
     * edits to the update endpoint and closes the screen on success; otherwise it registers the
     * member and routes on. isValidate turns true on any failed check, and every check runs so all
     * errors show at once.
     */
    private void PostDataToServer() {
        boolean isValidate = false;
        if(profileUpdate.equalsIgnoreCase("Y")) {
            if (!profileUpdate.isEmpty()) {
                try {
                    String URL = "https://www.shop-service.example/framecontrol/webservice/" + ConstantValue.UPDATE_PROFILE;
                    JSONObject jsonObject = new JSONObject();

                    if (firstName.getText().toString().trim().length() == 0) {
                        firstName.setError("A value is required");
                        isValidate = true;
                    }

                    // Fewer than ten characters after trimming counts as missing (a five-digit
                    // entry fails, for example); no upper limit is checked here.
                    if (mobileNo.getText().toString().trim().length() < 10) {
                        mobileNo.setError("A value is required");
                        isValidate = true;
                    }
                    if (dateOfBirth.getText().toString().trim().length() == 0) {
                        dateOfBirth.setError("A value is required");
                        isValidate = true;
                    }
                    // The password counts only while it is visible, and updateProfile hides it in
                    // edit mode.
                    if (password.getVisibility() == View.VISIBLE) {
                        if (password.getText().toString().trim().length() == 0) {
                            password.setError("A value is required");
                            isValidate = true;
                        }
                    }
                    if (address1.getText().toString().trim().length() == 0) {
                        address1.setError("A value is required");
                        isValidate = true;
                    }
                    if (pincode.getText().toString().trim().length() == 0) {
                        pincode.setError("A value is required");
                        isValidate = true;
                    }

                    // A spinner with no adapter yet returns null and is skipped, so a location
                    // check fails only while its placeholder is the selected item.
                    if(stateAutoCompleteTextView.getSelectedItem() != null)
                    {
                        if (stateAutoCompleteTextView.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                            CommonMethods.toast(this,"Select State Field");
                            isValidate = true;
                        }
                    }
                    if(districtSpinner.getSelectedItem() != null)
                    {
                        if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select District")) {
                            CommonMethods.toast(this,"Select District Field");
                            isValidate = true;
                        }
                    }
                    if(talukSpinner.getSelectedItem() != null)
                    {
                        if (talukSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Taluk")) {
                            CommonMethods.toast(this,"Select Taluk Field");
                            isValidate = true;
                        }
                    }
                    // Errors are cleared and the request is built only when every check has
                    // passed.
                    if (!isValidate) {
                        firstName.setError(null);
                        mobileNo.setError(null);
                        dateOfBirth.setError(null);
                        address1.setError(null);
                        pincode.setError(null);
                    jsonObject.put("first_name", firstName.getText().toString().trim());
                    jsonObject.put("last_name", lastName.getText().toString().trim());
                    // In edit mode gender and marital status come from the radio buttons' checked
                    // state, which updateProfile set from the saved profile. If neither button is
                    // checked, the key is left out.
                    if (male.isChecked())
                        jsonObject.put("gender", "M");
                    else if (female.isChecked())
                        jsonObject.put("gender", "F");

                    if (married.isChecked())
                        jsonObject.put("marriage_status", "M");
                    else if (unMarried.isChecked())
                        jsonObject.put("marriage_status", "UM");
                    jsonObject.put("date_of_birth", dateOfBirth.getText().toString().trim());
                    // The anniversary date is sent only while maritalStatus is "M"; otherwise an
                    // empty string replaces whatever the field holds.
                    if (maritalStatus.equalsIgnoreCase("M"))
                        jsonObject.put("annivesary_date", anniversaryDate.getText().toString().trim());
                    else
                        jsonObject.put("annivesary_date", "");
                    jsonObject.put("address_1", address1.getText().toString().trim());
                    jsonObject.put("address_2", address2.getText().toString().trim());
                    // city is always sent empty, and the location travels as the state, district
                    // and taluk ids.
                    jsonObject.put("city", "");
                    jsonObject.put("district_id", districtId);
                    jsonObject.put("state", stateId);
                    jsonObject.put("taluk_id", talukId);
                    jsonObject.put("pincode", pincode.getText().toString().trim());
                    jsonObject.put("userid", userID);
                    jsonObject.put("token", token);
                    // The experience value sent is the selected item's text, not an index or id.
                    jsonObject.put("years_use", experienceSpinner.getSelectedItem().toString());

                        new DataRequestFromServer(this).volleyPostJsonObject(URL, jsonObject,
                            new VolleyResponseListener() {
                                @Override
                                public void onResponse(JSONObject response) throws JSONException {

                                    // Status "1" shows the server message and closes the screen.
                                    // Status "0" only shows the message and keeps the form open
                                    // for another try.
                                    if (response.getString("status").equalsIgnoreCase("1")) {
                                        CommonMethods.toast(getApplicationContext(), response.getString("message"));
                                        finish();
                                    } else if (response.getString("status").equalsIgnoreCase("0")) {
                                        CommonMethods.toast(getApplicationContext(), response.getString("message"));
                                    }
                                }

                                @Override
                                public void onError(String statusCode, String message) {
                                }
                            }, TAG);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Registration runs the same checks as edit mode. The values are sent untrimmed, and
            // gender and marital status come from the click-set fields.
            if (firstName.getText().toString().trim().length() == 0) {
                firstName.setError("A value is required");
                isValidate = true;
            }

            if (mobileNo.getText().toString().trim().length() < 10) {
                mobileNo.setError("A value is required");
                isValidate = true;
            }
            if (dateOfBirth.getText().toString().trim().length() == 0) {
                dateOfBirth.setError("A value is required");
                isValidate = true;
            }
            if (password.getVisibility() == View.VISIBLE) {
                if (password.getText().toString().trim().length() == 0) {
                    password.setError("A value is required");
                    isValidate = true;
                }
            }
            if (address1.getText().toString().trim().length() == 0) {
                address1.setError("A value is required");
                isValidate = true;
            }
            if (pincode.getText().toString().trim().length() == 0) {
                pincode.setError("A value is required");
                isValidate = true;
            }

            if(stateAutoCompleteTextView.getSelectedItem() != null)
            {
                if (stateAutoCompleteTextView.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                    CommonMethods.toast(this,"Select State Field");
                    isValidate = true;
                }
            }
            if(districtSpinner.getSelectedItem() != null)
            {
                if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase("Select District")) {
                    CommonMethods.toast(this,"Select District Field");
                    isValidate = true;
                }
            }
            if(talukSpinner.getSelectedItem() != null)
            {
                if (talukSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Taluk")) {
                    CommonMethods.toast(this,"Select Taluk Field");
                    isValidate = true;
                }
            }
            if (!isValidate) {
                firstName.setError(null);
                mobileNo.setError(null);
                dateOfBirth.setError(null);
                address1.setError(null);
                pincode.setError(null);

            String URL = "https://www.shop-service.example/framecontrol/webservice/" + ConstantValue.REGISTER;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("first_name", firstName.getText().toString());
                jsonObject.put("last_name", lastName.getText().toString());
                jsonObject.put("email_id", email.getText().toString());
                jsonObject.put("password", password.getText().toString());
                jsonObject.put("mobile_number", mobileNo.getText().toString());
                jsonObject.put("gender", gender);
                jsonObject.put("marriage_status", maritalStatus);
                jsonObject.put("date_of_birth", dateOfBirth.getText().toString());
                if (maritalStatus.equalsIgnoreCase("M"))
                    jsonObject.put("annivesary_date", anniversaryDate.getText().toString());
                else
                    jsonObject.put("annivesary_date", "");
                jsonObject.put("address_1", address1.getText().toString());
                jsonObject.put("address_2", address2.getText().toString());
                jsonObject.put("state", stateId);
                jsonObject.put("city", "");
                jsonObject.put("district_id", districtId);
                jsonObject.put("taluk_id", talukId);
                jsonObject.put("pincode", pincode.getText().toString());
                jsonObject.put("years_use", experienceSpinner.getSelectedItem().toString());
                // type is "APP" for a normal sign-up and the type extra otherwise.
                if(socialType.isEmpty())
                jsonObject.put("type", "APP");
                else
                    jsonObject.put("type", socialType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new DataRequestFromServer(this).volleyPostJsonObject(URL, jsonObject,
                    new VolleyResponseListener() {
                        @Override
                        public void onResponse(JSONObject response) throws JSONException {

                            // On success the returned name, token, user id and mobile number are
                            // saved as login details before routing, so they are in place when the
                            // next screen starts.
                            if (response.getString("status").equalsIgnoreCase("1")) {
                                CommonMethods.toast(getApplicationContext(), response.getString("message"));
                                PrefManager.getPrefManager(getApplicationContext()).setLoginDetails(response.getJSONObject("data").getString("name"),
                                        response.getJSONObject("data").getString("token"),
                                        response.getJSONObject("data").getString("userid"),
                                        response.getJSONObject("data").getString("mobilenumber"));
                                // The launching screen's name, passed under
                                // ConstantValue.ClassName, decides where to go next. A missing
                                // extra becomes "" and falls through to MainActivity.
                                String activityName = getIntent().getStringExtra(ConstantValue.ClassName);
                                checkIntent(activityName == null ? "" : activityName);
                            } else if (response.getString("status").equalsIgnoreCase("0")) {
                                CommonMethods.toast(getApplicationContext(), response.getString("message"));
                            }
                        }

                        @Override
                        public void onError(String statusCode, String message) {
                        }
                    }, TAG);
        }
        }
    }
    /**
     * Maps a screen name, ignoring case, to the activity to open, and finishes this one in every
     * branch; any unknown name opens MainActivity.
     */
    private void checkIntent(String activityNm) {
        if (activityNm.equalsIgnoreCase("ProfileActivity")) {
            CommonMethods.CommonIntent1(getApplicationContext(), ProfileActivity.class);
            finish();
        } else if(activityNm.equalsIgnoreCase("MySloganActivity")){
            // MySloganActivity and the notification pager also get a "key" extra ("Text" or
            // "Notification") and are started from the activity rather than the application
            // context.
            CommonMethods.CommonIntentString(this, MySloganActivity.class, "key", "Text");
            finish();
        }else if(activityNm.equalsIgnoreCase("CouponActivity")) {
            CommonMethods.CommonIntent1(getApplicationContext(), CouponActivity.class);
            finish();
        }else if(activityNm.equalsIgnoreCase("CustomerSupportActivity")){
            CommonMethods.CommonIntent1(getApplicationContext(), CustomerSupportActivity.class);
            finish();
        }else if(activityNm.equalsIgnoreCase("Notification")){
            CommonMethods.CommonIntentString(this, NotificationViewPagerActivity.class, "key", "Notification");
            finish();
        } else{
            CommonMethods.CommonIntent1(getApplicationContext(), MainActivity.class);
            finish();
        }
    }

}
