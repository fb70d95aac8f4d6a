/*
 * Shows a list of slogan items passed in through the fragment arguments under "asset", rendered by
 * MySlogansAdapter in its "text" mode. A floating button opens CouponActivity and closes the host
 * activity. ButterKnife.bind in onCreateView fills the annotated view fields and routes the
 * button's clicks to onViewClicked. The Unbinder it returns is kept until onDestroyView releases
 * those views.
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

public class AudioFragment extends Fragment {


    /**
     * onCreateView replaces this with the list from the arguments, so the empty list only exists
     * until the view is created.
     */
    ArrayList<MySlogan> detail=new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.textslogan)
    FloatingActionButton textslogan;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; unbinding a second
     * time throws.
     */
    private Unbinder unbind;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View rootview = inflater.inflate(R.layout.activity_recyclerview, container, false);
        unbind= ButterKnife.bind(this, rootview);
        // The caller must supply an ArrayList of MySlogan under "asset"; the cast checks only that
        // the value is an ArrayList, not its element type.
        detail= (ArrayList<MySlogan>) getArguments().getSerializable("asset");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The "text" mode string is the only difference from VideoFragment, which uses the same
        // adapter with "video".
        recyclerview.setAdapter(new MySlogansAdapter(getActivity(),detail,"text"));
        return rootview;
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the bound views and the click listener so the fragment no longer holds the
        // destroyed view hierarchy.
        unbind.unbind();
    }
    @OnClick(R.id.textslogan)
    public void onViewClicked()
    {
        // Starts CouponActivity through the shared helper, then finishes the current activity so
        // Back does not return to this list.
        CommonMethods.CommonIntent(getActivity(), CouponActivity.class);
        getActivity().finish();
    }
}
