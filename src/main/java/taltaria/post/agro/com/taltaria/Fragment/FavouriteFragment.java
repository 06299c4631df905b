/*
 * Shows a two-tab pager holding the favourites and interest fragments that the dashboard activity
 * keeps. onCreateView adjusts the dashboard toolbar through the shared
 * Constants.mDashboardActivity and removes both page fragments from the fragment manager. It then
 * builds a new ViewPagerAdapter over this fragment's lists; setupViewPager refills those lists and
 * attaches the adapter, and only then is the TabLayout linked. The same two fragment instances
 * from the activity are reused each time the view is created.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.ViewPagerAdapter;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {
    //region All variable declaration
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Titles pair with mFragmentList by index: favourites at 0 and interest at 1, as
     * setupViewPager adds them.
     */
    private List<String> mFragmentTitleList = new ArrayList<>();
    //endregion

    //region Global
    private ViewPagerAdapter adapter;
    //endregion

    //region Override method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // These calls dereference the static Constants.mDashboardActivity, so it must be set
        // before this view is created.
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(4);
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.SetSelectedMenu(20);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        FragmentManager fm = getFragmentManager();
        try {
            // The page fragments are held by the activity and may still be in this manager from an
            // earlier view, so each is removed before the pager is rebuilt. commit schedules each
            // removal rather than running it at once, and any exception from either removal is
            // ignored.
            if(Constants.mDashboardActivity.favouriteSubFragment != null) {
                fm.beginTransaction().remove(Constants.mDashboardActivity.favouriteSubFragment).commit();

            }
        }catch ( Exception e){

        }
        try {
            if(Constants.mDashboardActivity.myInterestFragment != null) {
                fm.beginTransaction().remove(Constants.mDashboardActivity.myInterestFragment).commit();

            }
        }catch ( Exception e){

        }
        Log.e("BackStackEntryCount()", "fragmentManager.getBackStackEntryCount() " + fm.getBackStackEntryCount());
        try {
            mFragmentList.clear();
        }catch (Exception e){

        }
        try {
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e ){

        }
        // A new adapter is built on every view creation, over this fragment's own list fields.
        adapter = new ViewPagerAdapter(getFragmentManager(), mFragmentList, mFragmentTitleList);
        // The pager is left out of its parent's save and restore of view state.
        viewPager.setSaveFromParentEnabled(false);
        // Must run before setupWithViewPager, because the TabLayout takes its tabs and titles from
        // the adapter attached inside this call.
        setupViewPager(viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);

        // The empty listener makes the root clickable, so taps on it are consumed rather than
        // passing to views stacked beneath it in the container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.e("PageSelected", "PageSelected "+ position);
                // The adapter is refreshed on every page change; position is only logged.
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 1 is the interest page, following the order used in setupViewPager.
        if(Constants.mDashboardActivity.isBackToInterest){
            viewPager.setCurrentItem(1);
        }
        return view;
    }
    //endregion

    //region All the user define methods
    private void setupViewPager(ViewPager viewPager) {
        try {
            // Both lists are emptied together so titles and fragments stay paired by index when
            // refilled.
            mFragmentList.clear();
            mFragmentTitleList.clear();
        }catch (Exception e){

        }
        adapter.notifyDataSetChanged();
        mFragmentList.add(Constants.mDashboardActivity.favouriteSubFragment);
        mFragmentTitleList.add(getString(R.string.my_fvourites));
        mFragmentList.add(Constants.mDashboardActivity.myInterestFragment);
        mFragmentTitleList.add(getString(R.string.my_interest));
        // The adapter is attached only after both pages are in the lists.
        viewPager.setAdapter(adapter);
    }
    //endregion
}
