package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Profile of a supplier or trader: view and edit.
 */
public class SupplierProfileFragment extends Fragment {

    CircleImageView profileImageToolbar;
    ImageView imgEdit;
    LinearLayout lnrProfile;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    EditText edtShopName;
    EditText edtName;
    EditText edtMobile;
    EditText edtPhone;
    EditText edtEmail;
    EditText edtWebsite;
    EditText edtAddr1;
    AutoCompleteTextView edtLocation;
    TextView txtDistrict;
    RelativeLayout RelDistrict;
    TextView txtTaluka;
    RelativeLayout relTaluka;
    TextView txtCategory;
    RelativeLayout RelCategory;
    EditText edtItems;
    Button btnSubmit;
    ImageView imgToggle;
    TextView txtScreenName;
    ImageView imgDropdownDistrict;
    ImageView imgDropdownTaluka;
    ImageView imgDropdownCategory;
    RelativeLayout realtiveLayoutProgressRegister;
    EditText edtCity;
    TextView txtState;
    ImageView imgDropdownState;
    RelativeLayout RelState;
    TextView edtPin;
    ImageView imgDropdownPin;
    RelativeLayout relPin;
    EditText edtAge;
    EditText edtBusinessname;
    EditText edtShortDescription;
    EditText edtLongDescription;
    EditText edtAltMobNo;
    TextView txtLanguage;
    ImageView imgDropdownLanguage;
    RelativeLayout RelLanguage;
    EditText edtReferredNumber;
    TextView edtOwnreferralnumber;
    TextView txtMobile;
    LinearLayout LnrBusinessName;
    LinearLayout LnrLongDescription;
    LinearLayout LnrWebsite;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplier_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked() {
    }

    public void onViewClicked(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
