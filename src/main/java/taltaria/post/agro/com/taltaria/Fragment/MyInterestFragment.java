package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The posts the user has chatted about.
 */
public class MyInterestFragment extends Fragment {

    public void ShowConfirmationPopupForDelete(String postId) {
    }

    public void MakeFavourite(String postId) {
    }

    public void MakeUnFavourite(String postId) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_interest, container, false);
    }
}
