/*
 * Shows one winner per row with the name, mobile number and week type.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.model.Winners;

/**
 * Each row shows the winner at the same index in list, so the adapter reads list on every bind and
 * size call; list must be non-null before the RecyclerView asks for its size.
 */
public class WinnersAdapter extends RecyclerView.Adapter<WinnersAdapter.CustomHolder> {

    Activity context;
    /**
     * Holds the caller's list as given, and getItemCount and onBindViewHolder both read it
     * directly; the two must agree, or a bind can index past the end.
     */
    ArrayList<Winners> list;

    public WinnersAdapter(Activity context, ArrayList<Winners> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row layout's size settings apply, but attachToRoot is false because
        // the RecyclerView adds the row itself; attaching here would add it twice.
        return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.list_item_winner, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        // The same position indexes all three setText calls, so one Winners entry fills the name,
        // mobile and type of a single row.
        holder.nameText.setText(list.get(position).getName());
        holder.mobileText.setText(list.get(position).getMobilenumber());
        holder.typeText.setText(list.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three TextViews once per holder, so binding a recycled row only sets text and
     * does no view search.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView nameText, mobileText, typeText;

        public CustomHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.winnerNameText);
            mobileText = (TextView) itemView.findViewById(R.id.winnerMobileText);
            typeText = (TextView) itemView.findViewById(R.id.winnerTypeText);
        }
    }
}
