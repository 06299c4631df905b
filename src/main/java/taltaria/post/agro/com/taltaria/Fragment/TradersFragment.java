package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Directory of traders and suppliers by user category.
 */
public class TradersFragment extends Fragment {

    ImageView imgFilter;
    RecyclerView recyclerSupplier;
    RelativeLayout realtiveLayoutProgressRegister;
    EditText edtSearch;
    TextView txtNoRecordsFound;
    RecyclerView recyclerMain;
    AdView adViewTraders;

    public int OFFSET = 0;
    public String SelectedUsertypeId = "";
    public int SelectedUsertypePosition = 0;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traders, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void GetBuyerSupplierList() {
    }

    public void NotifyCategoryList(int position) {
    }

    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
