package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

/**
 * Profile of a supplier or trader: view and edit; it also has a shop name.
 */
public class SupplierProfileFragment extends ProfileFragment {

    @Override
    int Layout() {
        return R.layout.fragment_supplier_profile;
    }
}
