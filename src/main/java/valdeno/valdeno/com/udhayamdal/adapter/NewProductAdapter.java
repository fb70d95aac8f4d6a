/*
 * Shows one NewProduct per row with its image, title and text.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.model.NewProduct;

public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.CustomHolder> {

    /**
     * Used both to inflate rows and as Picasso's context.
     */
    Activity context;
    /**
     * The reference passed in is stored, so changes the caller makes show only after it notifies
     * the adapter.
     */
    ArrayList<NewProduct> list;

    public NewProductAdapter(Activity context, ArrayList<NewProduct> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.list_item_new_product, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
        holder.titleText.setText(list.get(position).getTitle());
        holder.contentText.setText(list.get(position).getContent());
        // Picasso loads into the reused ImageView and replaces any earlier request for it; with no
        // placeholder set, a recycled row can show its previous image until the load ends.
        Picasso.with(context).load(list.get(position).getImage()).into(holder.productImage);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView titleText, contentText;
        ImageView productImage;

        /**
         * The three views are looked up once per holder, not on each bind.
         */
        public CustomHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.newProductTitle);
            contentText = (TextView) itemView.findViewById(R.id.newProductText);
            productImage = (ImageView) itemView.findViewById(R.id.newProductImage);
        }
    }
}
