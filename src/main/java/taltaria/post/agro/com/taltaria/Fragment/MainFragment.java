package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import taltaria.post.agro.com.taltaria.Model.SeedModel;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Home screen: the category strip and the post feed.
 */
public class MainFragment extends Fragment {

    RecyclerView recyclerMain;
    RecyclerView recyclerMainList;
    ImageView imgFilter;
    Button imgsearchBtn;
    TextView txtpostTypeFilter;
    RelativeLayout realtiveLayoutProgressRegister;
    EditText edtSearch;
    TextView txtNoRecordFound;
    AdView adViewHomeTop;

    public int OFFSET = 0;
    public int StartFrom = 0;
    public ArrayList<SeedModel> AdsList = new ArrayList<>();
    public String SelectedCategoryId = "";
    public int SelectedCategoryPosition = 0;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void GetListOfCategory(String categoryId, String progressMode) {
    }

    public void SetImpresionCountForAd(String pk_id, String display_type) {
    }

    public void MakeFavourite(String postId) {
    }

    public void MakeUnFavourite(String postId) {
    }

    public void onPostTypefilterViewClicked() {
    }

    public void onSearchBtnClicked() {
    }

    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
