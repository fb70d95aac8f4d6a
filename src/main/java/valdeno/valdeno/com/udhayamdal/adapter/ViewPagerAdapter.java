/*
 * The home screen's new-release pager: one page per entry, its image (Picasso) above its title.
 * The list is MainActivity's own, so refilling it and calling notifyDataSetChanged redraws the
 * pages.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.model.ViewPagerModel;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ViewPagerModel> list;

    public ViewPagerAdapter(Context context, ArrayList<ViewPagerModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_item, container, false);
        ((TextView) view.findViewById(R.id.newReleaseTitle)).setText(list.get(position).getTitle());
        Picasso.with(context).load(list.get(position).getImage()).into((ImageView) view.findViewById(R.id.newReleaseImage));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after every refill of the list.
        return POSITION_NONE;
    }
}
