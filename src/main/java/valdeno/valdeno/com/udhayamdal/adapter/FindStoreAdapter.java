/*
 * Lists FindStore entries as rows with name, address, phone, pin code and a direction icon.
 * Address and phone fall back to other text when their fields are empty. Tapping the icon asks
 * CommonMethods to open directions to the store's coordinates, or shows a toast when the latitude
 * is empty.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.model.FindStore;

public class FindStoreAdapter extends RecyclerView.Adapter<FindStoreAdapter.CustomHolder> {

    Activity context;
    ArrayList<FindStore> list;
    double lat = 13.037309;
    double lang = 80.228198;

    public FindStoreAdapter(Activity context, ArrayList<FindStore> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_findstore, parent, false);
        CustomHolder holder = new CustomHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        holder.StoreNameText.setText(list.get(position).getName());
        // A non-empty address is trimmed, has its newlines removed and is joined with the taluk
        // and district plus a final period; for example, "No 5\nRoad" with taluk T and district D
        // becomes "No 5Road, T, D.". An empty address shows "--" and drops the taluk and district
        // too.
        if (!list.get(position).getAddress().equalsIgnoreCase("")) {
            holder.storeAddressText.setText(list.get(position).getAddress().trim().replace("\n", "")
                    + ", " + list.get(position).getTalukname() + ", " + list.get(position).getDistrictname() + ".");
        } else {
            holder.storeAddressText.setText("--");
        }


        // The mobile number is preferred. An empty value or "0" counts as missing and falls back
        // to the phone under the same rule, then to "--"; for a mobile of "0" and a phone of
        // "12345", the row shows "Ph: 12345".
        if (!list.get(position).getMobile().equalsIgnoreCase("") &&
                !list.get(position).getMobile().equalsIgnoreCase("0")) {
            holder.storePhoneText.setText("Ph: " + list.get(position).getMobile());
        } else {
            if (!list.get(position).getPhone().equalsIgnoreCase("") &&
                    !list.get(position).getPhone().equalsIgnoreCase("0")) {
                holder.storePhoneText.setText("Ph: " + list.get(position).getPhone());
            } else {
                holder.storePhoneText.setText("Ph: --");
            }

        }

        holder.storePincodeText.setText("Pin: " + list.get(position).getPincode());

        // The listener captures the bound position and reads list at click time, so it uses
        // whatever entry is at that index when tapped.
        holder.directionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the latitude is tested for emptiness; both latitude and longitude must
                // parse as decimal numbers to build the LatLng.
                if (!list.get(position).getLatitude().equalsIgnoreCase("")) {
                    CommonMethods.googleMapdirection(context, new LatLng(Double.parseDouble(list.get(position).getLatitude()),
                            Double.parseDouble(list.get(position).getLongitude())));
                } else {
                    CommonMethods.toast(context, "Location is null");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView StoreNameText, storeAddressText, storePhoneText, storePincodeText;
        ImageView directionIcon;

        public CustomHolder(View itemView) {
            super(itemView);
            StoreNameText = (TextView) itemView.findViewById(R.id.StoreNameText);
            storeAddressText = (TextView) itemView.findViewById(R.id.storeAddressText);
            storePincodeText = (TextView) itemView.findViewById(R.id.storePincodeText);
            storePhoneText = (TextView) itemView.findViewById(R.id.storePhoneText);
            directionIcon = (ImageView) itemView.findViewById(R.id.directionIcon);
        }
    }


}
