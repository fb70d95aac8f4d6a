/*
 * Fetches notifications from the web service when the view is created and lists them in a
 * RecyclerView through NotificationAdapter. The adapter is attached over the fragment's own list
 * before the request is sent. The success callback clears and refills that list, then notifies the
 * adapter. No status field is checked, so any successful response is expected to carry a "data"
 * array. Request errors show a toast only while the fragment is attached.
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
import valdeno.valdeno.com.udhayamdal.adapter.NotificationAdapter;
import valdeno.valdeno.com.udhayamdal.model.Notification;

public class NotificationFragment extends Fragment {
    private String TAG = "ComplaintsFragment";
    private Gson gson = new Gson();
    /**
     * Given to the adapter once; later updates clear and refill it rather than assigning a new
     * list.
     */
    private ArrayList<Notification> lists = new ArrayList<>();
    private NotificationAdapter adapter;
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
        adapter = new NotificationAdapter(getActivity(), lists);
        recyclerview.setAdapter(adapter);
        // Called after setAdapter so the callback has an adapter to notify; rows appear only once
        // the response arrives.
        loadNotifications();
        return rootview;
    }

    private void loadNotifications() {
        FetchDataFromJson.getFitchDataFromJson(getActivity(), TAG).getNotificationList(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject object) throws JSONException {

                // Clearing first makes each response replace the shown items instead of appending;
                // two loads of 3 items leave 3 rows, not 6.
                lists.clear();
                // Each element is turned back into a string and mapped by Gson onto a
                // Notification; getJSONArray throws JSONException when "data" is missing.
                for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                    lists.add(gson.fromJson(object.getJSONArray("data").getJSONObject(i).toString(), Notification.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error, String msg) {
                // The isAdded check avoids using a null activity when the request completes after
                // the fragment has been detached.
                if (isAdded()) CommonMethods.toast(getActivity(), error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView reference together with the destroyed view.
        unbind.unbind();
    }
}
