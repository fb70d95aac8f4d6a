/*
 * Customer support: the user picks a complaint reason (loaded from the server after a "Select
 * Reason" placeholder), writes remarks and submits; picking the reason named Others asks for that
 * reason too, which goes with the remarks. The support number can be dialled, and the status
 * button opens the Complaints tab.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

/**
 * ButterKnife binds the views. reasonNames and reasonIds are parallel lists offset by one, because
 * reasonNames starts with a placeholder.
 */
public class CustomerSupportActivity extends BackNavigationBar {

    @BindView(R.id.commentsEditText)
    EditText commentsEditText;
    @BindView(R.id.simpleSpinner)
    Spinner simpleSpinner;
    @BindView(R.id.callTextView)
    AppCompatTextView callTextView;
    @BindView(R.id.comments_SubmitButton)
    AppCompatButton commentsSubmitButton;
    @BindView(R.id.complaintsStausButton)
    AppCompatButton complaintsStausButton;
    @BindView(R.id.othersReasonEditText)
    EditText othersReasonEditText;

    private String TAG = "CustomerSupportActivity";
    /**
     * Index 0 holds "Select Reason"; name i, for i of 1 or more, belongs to reasonIds.get(i - 1).
     */
    private ArrayList<String> reasonNames = new ArrayList<>();
    /**
     * Has no placeholder entry, so it is always one shorter than reasonNames.
     */
    private ArrayList<String> reasonIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_customer_support, "Customer Support");
        // Must run after setView so the bound views exist; every bound field is used only after
        // this call.
        ButterKnife.bind(this);
        simpleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reason is matched by its shown name, ignoring case; any other reason,
                // including the placeholder, hides the extra field.
                othersReasonEditText.setVisibility(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Others") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadReasons();
    }

    private void loadReasons() {
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getReason(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                if (response.getString("status").equalsIgnoreCase("1")) {
                    // Both lists are cleared together, so a reload neither adds duplicates nor
                    // shifts the pairing of names and ids.
                    reasonNames.clear();
                    reasonIds.clear();
                    reasonNames.add("Select Reason");
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        reasonNames.add(data.getJSONObject(i).getString("reasonname"));
                        // Name and id are read from the same object, so position i in one list
                        // lines up with position i in the other.
                        reasonIds.add(data.getJSONObject(i).getString("reasonid"));
                    }
                    // A new adapter is set on each successful load, so the spinner starts again on
                    // the placeholder.
                    simpleSpinner.setAdapter(new ArrayAdapter<String>(CustomerSupportActivity.this, R.layout.simple_spinner_item, reasonNames));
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

    /**
     * ButterKnife sends clicks from all three views here, and the view id picks the action.
     */
    @OnClick({R.id.callTextView, R.id.comments_SubmitButton, R.id.complaintsStausButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.callTextView:
                // ACTION_DIAL only opens the dialer with the number filled in, taken from the
                // shown text; the user still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTextView.getText())));
                break;
            case R.id.comments_SubmitButton:
                submitComplaint();
                break;
            case R.id.complaintsStausButton:
                // Opens the notification pager with key "Complaints".
                CommonMethods.CommonIntentString(this, NotificationViewPagerActivity.class, "key", "Complaints");
                break;
        }
    }

    private void submitComplaint() {
        // Position 0 is the placeholder, and -1 means the spinner has no items, for example when
        // the reasons failed to load; the check below rejects both.
        int position = simpleSpinner.getSelectedItemPosition();
        String remarks = commentsEditText.getText().toString().trim();
        if (position <= 0) {
            CommonMethods.toast(getApplicationContext(), "Select Reason");
            return;
        }
        if (remarks.isEmpty()) {
            commentsEditText.setError("A value is required");
            return;
        }
        // The Others text is added only when that field is visible and not blank: "Billing" with
        // remarks "late refund" becomes "Billing: late refund".
        if (othersReasonEditText.getVisibility() == View.VISIBLE && othersReasonEditText.getText().toString().trim().length() > 0) {
            remarks = othersReasonEditText.getText().toString().trim() + ": " + remarks;
        }
        setProgressBar();
        // position - 1 turns the spinner index into an index in reasonIds: spinner row 3 sends
        // reasonIds.get(2).
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).complaints(reasonIds.get(position - 1), remarks, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), response.getString("message"));
                if (response.getString("status").equalsIgnoreCase("1")) {
                    // Resets the form after a successful submission; moving the selection back to
                    // the placeholder lets the listener hide the Others field.
                    commentsEditText.setText("");
                    othersReasonEditText.setText("");
                    simpleSpinner.setSelection(0);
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
