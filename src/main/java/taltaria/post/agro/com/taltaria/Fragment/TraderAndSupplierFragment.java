/*
 * Shows a two-tab pager inside the dashboard, with Suppliers as the first tab and Traders as the
 * second. Both tabs use fragment instances owned by Constants.mDashboardActivity. On each view
 * creation it adjusts the dashboard toolbars and rebuilds mFragmentList. It then builds a new
 * ViewPagerAdapter over the two lists and links the tabs to the pager. unbinder from onCreateView
 * must be released in onDestroyView.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.ViewPagerAdapter;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TraderAndSupplierFragment extends Fragment {


    /**
     * tabLayout and viewPager are filled with findViewById using the same ids as the bound tabs
     * and viewpager fields, so each pair points at the same view.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Both lists are handed to the adapter, and entries at the same index pair a page with its tab
     * title.
     */
    public List<Fragment> mFragmentList = new ArrayList<>();
    public List<String> mFragmentTitleList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public TraderAndSupplierFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trader_and_supplier, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These dashboard calls rely on Constants.mDashboardActivity already being set when this
        // view is created.
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(1);
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        try {
            mFragmentList.clear();
        } catch (Exception e) {

        }

        // On the first creation adapter is still null, so this call throws and the empty catch
        // absorbs it. On a later creation it refreshes the previous adapter after the clear above.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        viewPager = view.findViewById(R.id.viewpager);

        adapter = new ViewPagerAdapter(getFragmentManager(), mFragmentList, mFragmentTitleList);
        // This stops the pager's own state from being saved and restored along with its parent's
        // state, so it starts from the adapter set below.
        viewPager.setSaveFromParentEnabled(false);
        setupViewPager(viewPager);
        tabLayout = view.findViewById(R.id.tabs);
        // This is called after setupViewPager has set the adapter, so the tabs take their count
        // and titles from that adapter.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }


    private void setupViewPager(ViewPager viewPager) {
        FragmentManager mFragmentManager = getFragmentManager();

        try{
            // The shared fragment instances are removed from the fragment manager before they are
            // handed to the new adapter. Any exception from either removal is ignored so that the
            // pager is still set up.
            mFragmentManager.beginTransaction().remove(Constants.mDashboardActivity.tradersFragment).commit();

        }catch (Exception e){
        }
        try{
            mFragmentManager.beginTransaction().remove(Constants.mDashboardActivity.supplierFragment).commit();

        }catch (Exception e){
        }
        try {
            mFragmentList.clear();
        } catch (Exception e) {

        }
        adapter.notifyDataSetChanged();
        // The add order fixes the tab positions: Suppliers is at index 0 and Traders is at index
        // 1.
        mFragmentList.add(Constants.mDashboardActivity.supplierFragment);
        mFragmentTitleList.add("Suppliers");
        mFragmentList.add(Constants.mDashboardActivity.tradersFragment);
        mFragmentTitleList.add("Traders");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound toolbar, tabs and viewpager fields. It depends on onCreateView
        // having set unbinder.
        unbinder.unbind();
    }
}
