package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Form that creates a new post or edits one of the user's posts.
 */
public class NewPostFragment extends Fragment {

    ImageView imgFirst;
    ImageView imgSecond;
    ImageView imgThird;
    ImageView imgNew;
    ImageView imgUsed;
    EditText edtName;
    EditText edtPrice;
    AutoCompleteTextView edtLocation;
    Button btnSubmit;
    RelativeLayout realtiveLayoutProgressRegister;
    RelativeLayout RelCategory;
    TextView txtCategory;
    RelativeLayout RelPostType;
    TextView txtPostType;
    TextView txtState;
    ImageView imgDropdownState;
    RelativeLayout RelState;
    TextView txtDistrict;
    ImageView imgDropdownDistrict;
    RelativeLayout relDistrict;
    TextView txtTaluka;
    ImageView imgDropdownTaluka;
    RelativeLayout relTaluka;
    EditText edtDescription;
    LinearLayout LnrNewUsed;

    Unbinder unbinder;

    String mode = "new", postId = "";

    public NewPostFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewPostFragment(String mode, String postId) {
        this.mode = mode;
        this.postId = postId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post, container, false);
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
