/*
 * Lists the user's posts in five status tabs and starts new posts. onCreateView reuses the five
 * tab fragments held by the dashboard, removing any that are still added, and builds the pager
 * over them with their titles. It selects the tab named by the dashboard's WhichMyPost and writes
 * the tab's name back there on every page change. TABS sets the order that the fragments, titles
 * and names share. The new post button runs NewPost, which opens NewPostFragment in "new" mode
 * once camera and storage are granted. Otherwise it asks for them and keeps a SharedPreferences
 * flag that tells a first request from a later one.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.ViewPagerAdapter;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's posts in five tabs by status, with the tab named by the dashboard's WhichMyPost
 * chosen, and the button to a new post.
 */
public class MyPostsFragment extends Fragment {

    /**
     * Request codes that DashboardActivity answers with a new post.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;

    /**
     * Index order has to match the tabs and titles arrays in onCreateView: 0 active, 1 expired, 2
     * sold, 3 cancelled, 4 rejected.
     */
    private static final List<String> TABS = Arrays.asList("active", "expired", "sold", "cancelled", "rejected");

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * All three must be granted before the form opens; the first entry is also the key of the
     * "asked before" flag.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_posts, container, false);
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(2);

        // These instances live on the dashboard, so every rebuild of this screen gets the same
        // five fragments back.
        Fragment[] tabs = {Constants.mDashboardActivity.mActiveStatusFragment, Constants.mDashboardActivity.mExpiredStatusFragment,
                Constants.mDashboardActivity.mSoldStatusFragment, Constants.mDashboardActivity.mCancelledStatusFragment,
                Constants.mDashboardActivity.mRejectedStatusFragment};
        int[] titles = {R.string.tab_active, R.string.tab_expired, R.string.tab_sold, R.string.tab_cancelled, R.string.tab_rejected};
        // The tab fragments are shared instances; each is removed before the new adapter adds it.
        FragmentManager fm = getFragmentManager();
        for (Fragment tab : tabs) {
            if (tab.isAdded()) {
                fm.beginTransaction().remove(tab).commit();
            }
        }
        // The lists are fields and survive when onCreateView runs again for a back-stack return,
        // so they are emptied before being refilled.
        mFragmentList.clear();
        mFragmentTitleList.clear();
        for (int i = 0; i < tabs.length; i++) {
            mFragmentList.add(tabs[i]);
            mFragmentTitleList.add(getString(titles[i]));
        }
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        // Stops the pager restoring its own saved page, so the page chosen below from WhichMyPost
        // is the one shown.
        viewPager.setSaveFromParentEnabled(false);
        // A limit of five keeps every other tab page alive while any one is shown.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setAdapter(new ViewPagerAdapter(fm, mFragmentList, mFragmentTitleList));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // indexOf gives -1 for an unknown or null name and max turns that into 0: "sold" opens
        // page 2, while "" opens Active.
        viewPager.setCurrentItem(Math.max(0, TABS.indexOf(Constants.mDashboardActivity.WhichMyPost)));
        // Added after setCurrentItem, so the first selection does not call it and an unknown
        // WhichMyPost is left as it was.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Constants.mDashboardActivity.WhichMyPost = TABS.get(position);
            }
        });

        view.findViewById(R.id.btn_new_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPost();
            }
        });
        return view;
    }

    /**
     * Opens the new post form once camera and storage may be used, else asks for them as the edit
     * button of a post does.
     */
    private void NewPost() {
        // Private preferences file holding one boolean, keyed by the first required permission,
        // that becomes true after the first prompt.
        final SharedPreferences permissionStatus = getActivity().getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        boolean granted = true;
        boolean rationale = false;
        // granted ends true only if all three are granted; rationale ends true if any one of them
        // should show a rationale.
        for (String permission : permissionsRequired) {
            granted &= ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permission) == PackageManager.PERMISSION_GRANTED;
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permission);
        }
        // The edit mode gets an empty post id here because a new post has none yet.
        if (granted) {
            Constants.mDashboardActivity.changeFragment(new NewPostFragment("new", ""), "NewPostFragment");
            return;
        }
        // Three cases. With a rationale, the dialog's Grant asks again. With no rationale but the
        // flag set, the earlier refusal was lasting and Grant opens the app's settings. With
        // neither, this is the first prompt and the permissions are requested at once.
        if (rationale || permissionStatus.getBoolean(permissionsRequired[0], false)) {
            // Copied into a final local so the dialog listener can read it after NewPost returns.
            final boolean toSettings = !rationale;
            AlertDialog.Builder builder = new AlertDialog.Builder(Constants.mDashboardActivity);
            builder.setTitle(R.string.need_multiple_permissions);
            builder.setMessage(R.string.need_permissions);
            builder.setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if (toSettings) {
                        // Asked before and refused for good: only the app's settings can grant it.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", Constants.mDashboardActivity.getPackageName(), null));
                        Constants.mDashboardActivity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(Constants.mDashboardActivity, R.string.go_to_permissions, Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
        }
        // Written on every path that does not open the form, so the next call without a rationale
        // reads as a lasting refusal; commit writes it at once.
        permissionStatus.edit().putBoolean(permissionsRequired[0], true).commit();
    }
}
