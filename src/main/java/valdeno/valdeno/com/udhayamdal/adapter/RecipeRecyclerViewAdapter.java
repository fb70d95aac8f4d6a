/*
 * Shows one recipe per row with its title and image; a tap opens RecipeDetailPageActivity with the
 * RecipeModel as the extra "data". The context is the application's, so the screen starts in a
 * new task.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.acitity.RecipeDetailPageActivity;
import valdeno.valdeno.com.udhayamdal.model.RecipeModel;

public class RecipeRecyclerViewAdapter extends RecyclerView.Adapter<RecipeRecyclerViewAdapter.CustomHolder> {

    /**
     * Used for inflation, for Picasso and to start the detail screen.
     */
    private Context context;
    private ArrayList<RecipeModel> list;

    public RecipeRecyclerViewAdapter(Context context, ArrayList<RecipeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, leaving that to RecyclerView.
        return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.list_item_recipe, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        holder.titleText.setText(list.get(position).getTitle());
        // An empty image string skips Picasso, which rejects an empty path; getImage must not
        // return null here, and a skipped row keeps whatever image its reused view last showed.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Picasso.with(context).load(list.get(position).getImage()).into(holder.recipeImage);
        }
        // A new listener replaces the old one on every bind, and it uses the position from that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a non-Activity context
                // throws; the RecipeModel is placed in the intent as the extra "data".
                context.startActivity(new Intent(context, RecipeDetailPageActivity.class)
                        .putExtra("data", list.get(position))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count tracks the stored list.
        return list.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView recipeImage;

        /**
         * Title and image views are found once per holder.
         */
        public CustomHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.recipeTitle);
            recipeImage = (ImageView) itemView.findViewById(R.id.recipeImage);
        }
    }
}
