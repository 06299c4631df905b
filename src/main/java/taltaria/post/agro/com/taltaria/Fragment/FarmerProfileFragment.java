package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

/**
 * Profile of a farmer (user group type "1"): view and edit.
 */
public class FarmerProfileFragment extends ProfileFragment {

    @Override
    int Layout() {
        return R.layout.fragment_farmer_profile;
    }
}
