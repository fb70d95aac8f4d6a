/*
 * Shows one notification per row with its title, message and date.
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
import valdeno.valdeno.com.udhayamdal.model.Notification;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Activity context;
    /**
     * The caller's list itself is stored, so the caller must notify the adapter after changing it.
     */
    ArrayList<Notification> list;

    public NotificationAdapter(Activity context, ArrayList<Notification> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent is still used for
        // its layout params.
        return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.list_item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        // All three texts are set on every bind, so a recycled row never keeps text from its
        // previous item.
        holder.titleText.setText(list.get(position).getTitle());
        holder.messageText.setText(list.get(position).getMessage());
        holder.dateText.setText(list.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // Zero items means an empty list view.
        return list.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, dateText;

        /**
         * Views are found once per holder and reused on each bind.
         */
        public CustomHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.notificationTitleText);
            messageText = (TextView) itemView.findViewById(R.id.notificationMessageText);
            dateText = (TextView) itemView.findViewById(R.id.notificationDateText);
        }
    }
}
