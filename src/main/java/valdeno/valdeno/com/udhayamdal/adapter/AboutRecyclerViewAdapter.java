/*
 * Renders each RecipeModel as a row with a title and an HTML body shown in a WebView. The caller's
 * list is stored by reference, so the row count follows that list, and the caller must notify the
 * adapter after changing it.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.model.RecipeModel;

public class AboutRecyclerViewAdapter extends RecyclerView.Adapter<AboutRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private ArrayList<RecipeModel> arrayList;


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are optional, so they stay null if the row layout lacks their ids;
         * onBindViewHolder uses them without checking.
         */
        @Nullable
        @BindView(R.id.aboutTitle)
        TextView title;
        @Nullable
        @BindView(R.id.aboutWebView)
        WebView webview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public AboutRecyclerViewAdapter(Context context, ArrayList<RecipeModel> lists) {
        this.context = context;
        this.arrayList = lists;
    }

    @Override
    public AboutRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_about, parent, false));
    }

    /**
     * Appending an empty string makes the title a String, so a null title shows as the text
     * "null".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Populate the current row with the title and its HTML content

        holder.title.setText(arrayList.get(position).getTitle() + "");
        holder.webview.getSettings().setJavaScriptEnabled(true);

        // The content is trimmed and loaded as UTF-8 HTML, so getContent must return a non-null
        // string.
        holder.webview.loadDataWithBaseURL("", arrayList.get(position).getContent().trim(), "text/html", "UTF-8", "");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
