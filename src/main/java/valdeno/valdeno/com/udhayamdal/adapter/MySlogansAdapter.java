/*
 * Shows MySlogan entries in one of two modes chosen by type at construction. In "text" mode, in
 * any letter case, each row shows the slogan text and hides the status. In any other mode, it
 * shows the video value plus a status whose color marks completion. Date and coupon name appear in
 * both modes, and the list is kept by reference.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.model.MySlogan;

public class MySlogansAdapter extends RecyclerView.Adapter<MySlogansAdapter.CustomHolder> {
  Context context;
  ArrayList<MySlogan> list;
  String type;


    public MySlogansAdapter(Context context, ArrayList<MySlogan> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // Logging calls toString on the list, so the list passed in must not be null.
        Log.d("MySlogansAdapter", "" + list.toString());

    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_fragment, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        holder.sloganDateTextview.setText(list.get(position).getDate());
        holder.couponIdTextView.setText(list.get(position).getCouponname());
        // type is fixed for the whole adapter, so every row takes the same branch.
        if (type.equalsIgnoreCase("text")) {
            holder.sloganTextview.setText(list.get(position).getText());
            holder.statusTextView.setVisibility(View.GONE);
        } else {
            holder.sloganTextview.setText(list.get(position).getVideo());
            String status = list.get(position).getStatus();
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.statusTextView.setText(list.get(position).getStatus());
            // Only "Completed", compared without case, gets buttonColor; any other status, such as
            // "Pending", is shown in red.
            if (status.equalsIgnoreCase("Completed")) {
                holder.statusTextView.setTextColor(context.getResources().getColor(R.color.buttonColor));
            } else {
                holder.statusTextView.setTextColor(context.getResources().getColor(R.color.red));
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView sloganDateTextview, sloganTextview, couponIdTextView,statusTextView;

        public CustomHolder(View itemView) {
            super(itemView);
            // The ids differ from the field names: the date goes into dateTextView, and the status
            // goes into couponstatusTextView.
            sloganDateTextview = (TextView) itemView.findViewById(R.id.dateTextView);
            sloganTextview = (TextView) itemView.findViewById(R.id.sloganTextView);
            couponIdTextView = (TextView) itemView.findViewById(R.id.couponIdTextView);
            statusTextView = (TextView) itemView.findViewById(R.id.couponstatusTextView);
        }
    }
}
