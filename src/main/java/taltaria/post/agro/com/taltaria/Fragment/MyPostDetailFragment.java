/*
 * Shows one post owned by the signed-in user and lets the owner change its status. onCreateView
 * binds the views and sets up the dashboard's toolbars. It attaches the people list to the
 * recycler and gives each of the three buttons an Action. When online, it blocks touches and calls
 * GetPostDetail, which fills the texts, picks which buttons show from post_status, loads the first
 * non-empty photo and refills the interested people. An Action posts the user and post ids to its
 * own URL and on success sets the dashboard's WhichMyPost to its tab before swapping in
 * MyPostsFragment. Both requests send the postId field set by the constructor.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.AdapterPeopleList;
import taltaria.post.agro.com.taltaria.Model.PeopleModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One of the user's posts, the people interested in it and the owner's actions: renew an expired
 * post, mark an active one sold, or cancel it.
 */
public class MyPostDetailFragment extends Fragment {

    /**
     * Stays "" unless the one-argument constructor sets it; with the no-argument constructor both
     * requests go out with an empty post_id.
     */
    String postId = "";
    SessionManager mSessionManager;
    TextView txtSeedName, txtPrice, txtCategory, txtLocation, txtInterestedCount;
    ImageView imgSeedImage;
    Button btnRenew, btnSold, btnCancel;
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * GetPostDetail clears and refills this same list object and then notifies the adapter that
     * was given it in onCreateView.
     */
    ArrayList<PeopleModel> PeopleList = new ArrayList<>();
    AdapterPeopleList adapterPeopleList;

    public MyPostDetailFragment() {
    }

    /**
     * Opens the screen for a given post; the lint suppression allows a fragment constructor that
     * takes arguments.
     */
    @SuppressLint("ValidFragment")
    public MyPostDetailFragment(String postId) {
        this.postId = postId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post_detail, container, false);
        txtSeedName = view.findViewById(R.id.txt_Seed_name);
        txtPrice = view.findViewById(R.id.txt_price);
        txtCategory = view.findViewById(R.id.txt_category);
        txtLocation = view.findViewById(R.id.txt_seller_location);
        txtInterestedCount = view.findViewById(R.id.txt_interested_count);
        imgSeedImage = view.findViewById(R.id.img_seed_Image);
        btnRenew = view.findViewById(R.id.btn_renew);
        btnSold = view.findViewById(R.id.btn_sold);
        btnCancel = view.findViewById(R.id.btn_cancel);
        realtiveLayoutProgressRegister = view.findViewById(R.id.realtiveLayoutProgress_register);
        // The bottom toolbar position 2 is the same one the My posts and new post screens set.
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(2);
        mSessionManager = new SessionManager(getActivity());

        RecyclerView recyclerPeople = view.findViewById(R.id.recycler_people);
        recyclerPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPeopleList = new AdapterPeopleList(getActivity(), PeopleList, 0);
        recyclerPeople.setAdapter(adapterPeopleList);

        // Each button gets its own Action with its endpoint and the My posts tab the post lands
        // in: renew moves it to active, sold to sold, cancel to cancelled.
        btnRenew.setOnClickListener(new Action(Constants.URL_RENEW_MY_POST, "active"));
        btnSold.setOnClickListener(new Action(Constants.URL_SOLD_MY_POST, "sold"));
        btnCancel.setOnClickListener(new Action(Constants.URL_CANCEL_MY_POST, "cancelled"));

        // Touches stay off until the response listener calls tuchOn; offline, only the dialog
        // shows and the fields keep their layout values.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetPostDetail();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    private void GetPostDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("post_id", postId);
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        ServerCall.Send(this, Constants.URL_MY_POST_DETAIL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "1" counts as success; any other response object goes to
                    // ServerCall.Refused.
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject post = jsonObject.getJSONObject("post_data");
                        txtSeedName.setText(post.getString("post_name"));
                        txtPrice.setText(post.getString("price"));
                        txtCategory.setText(post.getString("category_name"));
                        txtLocation.setText(post.getString("location"));
                        txtInterestedCount.setText(post.getString("interested_cnt"));
                        // post_status: 2 active, 3 expired; sold, cancelled and rejected posts take no action.
                        String status = post.getString("post_status");
                        // Worked cases: post_status "3" shows only Renew, "2" shows Sold and
                        // Cancel, and any other value hides all three.
                        btnRenew.setVisibility(status.equals("3") ? View.VISIBLE : View.GONE);
                        btnSold.setVisibility(status.equals("2") ? View.VISIBLE : View.GONE);
                        btnCancel.setVisibility(status.equals("2") ? View.VISIBLE : View.GONE);
                        // The slots are tried in order and the first path that is neither empty
                        // nor the text "null" is loaded after base_url. For example, img1 "null"
                        // and img2 "a.jpg" load base_url + "a.jpg" and stop there. If no slot has
                        // a path, the image view keeps its layout image.
                        for (String image : new String[]{"post_img1_path", "post_img2_path", "post_img3_path"}) {
                            if (!post.getString(image).equals("null") && !post.getString(image).equals("")) {
                                Picasso.get().load(jsonObject.getString("base_url") + post.getString(image)).into(imgSeedImage);
                                break;
                            }
                        }
                        // Clearing first keeps a repeated load from listing the same people twice.
                        PeopleList.clear();
                        JSONArray people = jsonObject.getJSONArray("interested_list");
                        for (int i = 0; i < people.length(); i++) {
                            PeopleModel person = new PeopleModel();
                            person.setId(people.getJSONObject(i).getString("user_id"));
                            person.setName(people.getJSONObject(i).getString("full_name"));
                            // Each person carries this post's id along with their own user id.
                            person.setPost_id(postId);
                            PeopleList.add(person);
                        }
                        adapterPeopleList.notifyDataSetChanged();
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                // Runs after success, after a refusal and after a parsing exception, since it sits
                // after the try block.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * One of the owner's actions; afterwards My posts shows the tab the post moved to.
     */
    class Action implements View.OnClickListener {
        /**
         * url is the endpoint to post to; tab is a WhichMyPost value from the names in
         * MyPostsFragment's TABS list.
         */
        final String url, tab;

        Action(String url, String tab) {
            this.url = url;
            this.tab = tab;
        }

        @Override
        public void onClick(View view) {
            // Connectivity is checked on every click, not only when the screen opens.
            if (!InternetConnection.isInternetAvailable(getActivity())) {
                UtilityMethods.showInternetDialog(getActivity());
                return;
            }
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            Map<String, String> params = new HashMap<>();
            params.put("user_id", mSessionManager.getStringData("USER_ID"));
            params.put("post_id", postId);
            ServerCall.Send(MyPostDetailFragment.this, url, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("1")) {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                            // MyPostsFragment reads WhichMyPost when it builds its pager, so the
                            // new instance opens on the tab the post moved to.
                            Constants.mDashboardActivity.WhichMyPost = tab;
                            Constants.mDashboardActivity.WhichMyPostId = "0";
                            Constants.mDashboardActivity.changeFragment(new MyPostsFragment(), "MyPostsFragment");
                        } else {
                            ServerCall.Refused(getActivity(), jsonObject);
                        }
                    } catch (Exception e) {
                    }
                    UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                }
            }, realtiveLayoutProgressRegister);
        }
    }
}
