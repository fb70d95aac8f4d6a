/*
 * Shows a list of slogan items passed in through the fragment arguments under "asset", rendered by
 * MySlogansAdapter in its "video" mode inside the activity_recyclerview2 layout. A floating button
 * opens CouponActivity and finishes the host activity. ButterKnife.bind in onCreateView fills the
 * view fields and wires the click. onDestroyView releases them through the stored Unbinder.
 */
package valdeno.valdeno.com.udhayamdal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.acitity.CouponActivity;
import valdeno.valdeno.com.udhayamdal.adapter.MySlogansAdapter;
import valdeno.valdeno.com.udhayamdal.model.MySlogan;

public class VideoFragment extends Fragment
{


    /**
     * Replaced by the argument list in onCreateView; the empty initial list only exists before the
     * view is created.
     */
    ArrayList<MySlogan> detail=new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.textslogan)
    FloatingActionButton textslogan;
    private Unbinder unbind;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View rootview = inflater.inflate(R.layout.activity_recyclerview2, container, false);
        unbind= ButterKnife.bind(this, rootview);
        // The caller must put an ArrayList of MySlogan under "asset"; the cast checks only the
        // list type, not its elements.
        detail= (ArrayList<MySlogan>) getArguments().getSerializable("asset");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The "video" mode string is what sets this list apart from AudioFragment's "text" list
        // over the same adapter.
        recyclerview.setAdapter(new MySlogansAdapter(getActivity(),detail,"video"));

        return rootview;
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views and the click listener; the Unbinder throws if this runs twice.
        unbind.unbind();
    }
    @OnClick(R.id.textslogan)
    public void onViewClicked()
    {
        // Opens CouponActivity through the shared helper, then finishes this activity so Back does
        // not return here.
        CommonMethods.CommonIntent(getActivity(), CouponActivity.class);
        getActivity().finish();
    }
}
