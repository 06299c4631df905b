package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One of the user's posts, the people interested in it and the owner's actions.
 */
public class MyPostDetailFragment extends Fragment {

    String postId = "";

    public MyPostDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyPostDetailFragment(String postId) {
        this.postId = postId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_post_detail, container, false);
    }
}
