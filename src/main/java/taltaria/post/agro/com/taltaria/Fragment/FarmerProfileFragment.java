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
 * Profile of a farmer (user group type "1"): view and edit.
 */
public class FarmerProfileFragment extends Fragment {

    CircleImageView profileImageToolbar;
    ImageView imgEdit;
    LinearLayout lnrProfile;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    EditText edtName;
    EditText edtMobile;
    EditText edtPhone;
    EditText edtEmail;
    AutoCompleteTextView edtLocation;
    TextView txtLanguage;
    ImageView imgDropdownLanguage;
    RelativeLayout RelLanguage;
    TextView txtState;
    ImageView imgDropdownState;
    RelativeLayout RelState;
    TextView txtDistrict;
    ImageView imgDropdownDistrict;
    RelativeLayout relDistrict;
    TextView txtTaluka;
    ImageView imgDropdownTaluka;
    RelativeLayout relTaluka;
    TextView txtCategory;
    ImageView imgDropdownCategory;
    RelativeLayout RelCategory;
    EditText edtItems;
    EditText edtAddr1;
    EditText edtPin;
    ImageView imgDropdownPin;
    RelativeLayout RelPin;
    EditText edtAge;
    EditText edtShortDescription;
    EditText edtCity;
    EditText edtAltMobNo;
    Button btnSubmit;
    ImageView imgToggle;
    TextView txtScreenName;
    RelativeLayout realtiveLayoutProgressRegister;
    TextView txtMobile;
    EditText edtBusinessname;
    LinearLayout LnrBusinessName;
    EditText edtLongDescription;
    LinearLayout LnrLongDescription;
    EditText edtWebsite;
    LinearLayout LnrWebsite;
    EditText edtReferredNumber;
    EditText edtOwnreferralnumber;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farmer_profile, container, false);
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
