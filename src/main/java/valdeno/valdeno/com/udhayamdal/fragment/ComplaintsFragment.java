/*
 * Fetches the complaints list from the web service when the view is created and shows it in a
 * RecyclerView. The adapter wraps the fragment's own list before the request starts. The response
 * callback then clears and refills that same list in place and notifies the adapter. A response
 * whose "status" is not "1" leaves the list unchanged, and request errors show a toast only while
 * the fragment is still attached.
 */
package valdeno.valdeno.com.udhayamdal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.adapter.ComplaintsAdapter;
import valdeno.valdeno.com.udhayamdal.model.Complaint;

public class ComplaintsFragment extends Fragment {
    private String TAG = "ComplaintsFragment";
    private Gson gson = new Gson();
    /**
     * Handed to the adapter once; loadComplaints clears and refills it instead of assigning a new
     * list, then notifies the adapter.
     */
    private ArrayList<Complaint> lists = new ArrayList<>();
    private ComplaintsAdapter adapter;
    private Unbinder unbind;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_recyclerview1, container, false);
        unbind = ButterKnife.bind(this, rootview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ComplaintsAdapter(getActivity(), lists);
        recyclerview.setAdapter(adapter);
        // Called after setAdapter so the callback always has an adapter to notify; the list stays
        // empty until the response arrives.
        loadComplaints();
        return rootview;
    }

    private void loadComplaints() {
        FetchDataFromJson.getFitchDataFromJson(getActivity(), TAG).getComplaintsList(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject object) throws JSONException {
                // Only a "status" of "1", compared as a case-insensitive string, refreshes the
                // items; any other value keeps the current list. getString throws JSONException if
                // "status" is missing.
                if (object.getString("status").equalsIgnoreCase("1")) {
                    lists.clear();
                    // Each element of "data" is turned back into a JSON string and mapped by Gson
                    // onto a Complaint; an empty array leaves the list empty and the view shows no
                    // rows.
                    for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                        lists.add(gson.fromJson(object.getJSONArray("data").getJSONObject(i).toString(), Complaint.class));
                    }
                    // One full refresh after the loop, rather than a notification per inserted
                    // item.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error, String msg) {
                // The isAdded check avoids using a null activity when the request finishes after
                // the fragment has been detached.
                if (isAdded()) CommonMethods.toast(getActivity(), error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView reference along with the view.
        unbind.unbind();
    }
}
