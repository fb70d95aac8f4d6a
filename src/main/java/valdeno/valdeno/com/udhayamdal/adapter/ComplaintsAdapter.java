/*
 * Shows one Complaint per row with its reason name, date, remarks and status. The list is held by
 * reference, so the count and contents follow the caller's list. Each row's four text views are
 * looked up once in CustomHolder and reused whenever the row is rebound.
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
import valdeno.valdeno.com.udhayamdal.model.Complaint;

public class ComplaintsAdapter extends RecyclerView.Adapter<ComplaintsAdapter.CustomHolder> {

    Activity context;
    ArrayList<Complaint> list;


    /**
     * The activity is the context used to inflate each row layout.
     */
    public ComplaintsAdapter(Activity context, ArrayList<Complaint> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_complaints, parent, false);
        CustomHolder holder = new CustomHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        holder.reasonNameText.setText(list.get(position).getReasonname());
        holder.dateText.setText(list.get(position).getDate());
        holder.remarkText.setText(list.get(position).getRemarks());
        holder.statusText.setText(list.get(position).getStatus());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's text views so findViewById runs only when a row view is created, not on
     * every bind.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView reasonNameText, dateText, remarkText, statusText;

        public CustomHolder(View itemView) {
            super(itemView);
            reasonNameText = (TextView) itemView.findViewById(R.id.reasonNameText);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            remarkText = (TextView) itemView.findViewById(R.id.remarkText);
            statusText = (TextView) itemView.findViewById(R.id.statusText);

        }
    }
}
