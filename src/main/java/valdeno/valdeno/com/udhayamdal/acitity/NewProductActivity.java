/*
 * Lists new products in a RecyclerView and reloads them from the new-product request each time the
 * screen resumes. The adapter is created once, over the lists field, in onCreate. Each response
 * clears and refills lists, then notifies the adapter.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import valdeno.valdeno.com.udhayamdal.adapter.NewProductAdapter;
import valdeno.valdeno.com.udhayamdal.model.NewProduct;

public class NewProductActivity extends BackNavigationBar {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
    private String TAG = "NewProductActivity";
    private Gson gson = new Gson();
    /**
     * Shared with the adapter by reference, so the adapter sees changes made here once it is
     * notified.
     */
    private ArrayList<NewProduct> lists = new ArrayList<>();
    private NewProductAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview, "New Products");
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        adapter = new NewProductAdapter(this, lists);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs in onResume, it runs on first display (after onCreate) and again
        // on every return to the screen.
        loadProducts();
    }

    private void loadProducts() {
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).getNewProduct(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // Clearing first stops repeated resumes from stacking duplicate products.
                lists.clear();
                // The response status is not checked. Each element of data.banner is mapped by
                // Gson onto a NewProduct, and a missing "data" or "banner" key throws
                // JSONException from getJSONObject or getJSONArray.
                for (int i = 0; i < response.getJSONObject("data").getJSONArray("banner").length(); i++) {
                    lists.add(gson.fromJson(response.getJSONObject("data").getJSONArray("banner").getJSONObject(i).toString(), NewProduct.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String error) {
                // On error the previously loaded products stay on screen, and only the message is
                // shown.
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }
}
