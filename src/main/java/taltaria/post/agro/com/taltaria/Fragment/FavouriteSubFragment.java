/*
 * Shows the user's recently viewed posts and their favourite posts, both fetched from one list
 * endpoint. The recently viewed list is loaded once and shown in a RecyclerView through an
 * adapter. The favourites are fetched in pages and drawn as inflated rows in a LinearLayout. A
 * full load runs as a chain: the recently viewed request, on success, resets the page offset and
 * requests the first favourites page, whose reply redraws every favourite row and decides whether
 * the load-more button shows. Tapping a row's heart posts a favourite or unfavourite change, and
 * once the server confirms it, both lists are cleared and the whole chain runs again. Each request
 * blocks touch through the progress layout until its reply, and the scroll position drives the
 * dashboard's bottom toolbar.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.AdapterFavouriteList;
import taltaria.post.agro.com.taltaria.Model.FavouritesModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyBounceInterpolator;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.TouchDetectableScrollView;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all list and paging state in fields, so it survives between the chained network replies
 * and the click handlers that start new requests.
 */
public class FavouriteSubFragment extends Fragment {
    @BindView(R.id.recyclerView_favourites)
    RecyclerView recyclerViewFavourites;
    /**
     * Recently viewed posts, appended to only by GetLatestViewedList's reply and emptied only by a
     * confirmed favourite change. SetAdapter hands this object to the adapter, so reassigning the
     * field afterwards would leave the adapter holding the old list.
     */
    public ArrayList<FavouritesModel> latestViewedList;
    /**
     * Favourite posts, accumulated page by page. Each reply appends its page, and SetFavouriteList
     * then redraws every row from the whole list, so its size is what gets compared with
     * total_posts for paging.
     */
    public ArrayList<FavouritesModel> favouriteList;
    @BindView(R.id.btn_load_more)
    Button btnLoadMore;
    /**
     * Progress layout passed to tuchOff before each request and to tuchOn once that request's
     * reply or error arrives.
     */
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    Unbinder unbinder;
    /**
     * Offset of the next favourites page to request. It is reset to 0 on every full load and
     * raised by 10 per load-more tap, matching the limit of 10 sent. For example, the third tap
     * after a reload requests offset 30.
     */
    int OFFSET=0;
    /**
     * Supplies the USER_ID value that every request sends.
     */
    SessionManager mSessionManager;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.scrollview)
    TouchDetectableScrollView scrollview;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    @BindView(R.id.Lnr_favourite)
    LinearLayout LnrFavourite;
    @BindView(R.id.Lnr_latest_title)
    LinearLayout LnrLatestTitle;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    /**
     * Built in SetAdapter. Replies and confirmed changes call notifyDataSetChanged on it after
     * mutating latestViewedList.
     */
    AdapterFavouriteList adapterFavouriteList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_sub, container, false);
        // Sets up the dashboard's toolbars for this screen through the activity reference held in
        // Constants.
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        // Binding has to happen before any line below touches the annotated views.
        unbinder = ButterKnife.bind(this, rootView);
        // Both lists are created before the first request and before SetAdapter, since both of
        // those read them.
        latestViewedList=new ArrayList<>();
        favouriteList=new ArrayList<>();
        mSessionManager=new SessionManager(getActivity());

        // Only the first request of the chain is made here; its success starts the favourites
        // request. When offline nothing is loaded, and the screen keeps the empty state set just
        // below.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetLatestViewedList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        // The request above completes asynchronously, so both lists are still empty at this point.
        // This sets the initial no-record state, which GetFavouriteList's reply later revises.
        if(latestViewedList.size()==0 && favouriteList.size()==0){
            txtNoRecordFound.setVisibility(View.VISIBLE);
        }else{
            txtNoRecordFound.setVisibility(View.GONE);
        }
        // Even an empty listener makes the root view clickable, so taps on blank areas are
        // consumed by this fragment instead of passing to views behind it.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The title stays hidden until a recently viewed reply arrives; that reply sets it visible
        // when it has items.
        if(latestViewedList.size()==0){
            LnrLatestTitle.setVisibility(View.GONE);
        }
        // Load-more stays hidden until a favourites reply shows that more posts remain.
        if(favouriteList.size()==0){
            btnLoadMore.setVisibility(View.GONE);
        }

        // canScrollVertically(1) being false means the bottom is reached, so the bottom toolbar is
        // hidden and the activity's flag is cleared. canScrollVertically(-1) being false means the
        // top is reached, so the toolbar is shown again. When the content is shorter than the
        // view, both are false: hide runs first and show second, so the toolbar ends up shown.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                if(!scrollview.canScrollVertically(1)) {
                    Log.e("scroll", "down");
                    System.out.println("Scrolled Downwards");
                    Log.e("Scrolled", "Scrolled Downwards");
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
                }

                if(!scrollview.canScrollVertically(-1)) {
                    Log.e("scroll", "up");
                    System.out.println("Scrolled Upwards");
                    Log.e("Called from ","Favourite_sub");
                    Log.e("Scrolled", "Scrolled Upwards");
                    Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                    Constants.mDashboardActivity.SetLayout();
                }
            }
        });
        // Direction callbacks from the custom scroll view perform the same show and hide steps as
        // the matching edge checks above.
        scrollview.setMyScrollChangeListener(new TouchDetectableScrollView.OnMyScrollChangeListener() {
            @Override
            public void onScrollUp() {
                Log.e("scroll", "up");
                System.out.println("Scrolled Upwards");
                Log.e("Scrolled", "Scrolled Upwards");
                Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                Constants.mDashboardActivity.SetLayout();
            }

            @Override
            public void onScrollDown() {
                Log.e("scroll", "down");
                System.out.println("Scrolled Downwards");
                Log.e("Scrolled", "Scrolled Downwards");
                Constants.mDashboardActivity.HideBottomToolbar();
                Constants.mDashboardActivity.isBottomMenuVisible = false;
            }
        });

        // SetAdapter runs after the request is queued. Volley delivers replies on the main thread,
        // after this method has returned, so adapterFavouriteList exists by the time
        // GetLatestViewedList's reply calls notifyDataSetChanged.
        SetAdapter();

        return  rootView;
    }

    /**
     * Requests up to 25 recently viewed posts from offset 0 and appends them to latestViewedList.
     * It never clears the list, so callers that reload must clear it first. On status "1" it
     * refreshes the adapter and the title, then chains the first favourites page, so in a full
     * load the favourites always follow this list.
     */
    public void GetLatestViewedList(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_FAV_INTEREST_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responses) {
                Log.e("response", "response -->>" + responses);
                // Released for every reply; a post list takes it again for the chained request.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                try{

                    JSONObject jsonObject=new JSONObject(responses);
                    // Status "1" carries post_list, status "10" opens the inactive-user popup, and
                    // any other status not matched below shows the server's msg text.
                    if(jsonObject.getString("status").equals("1")){
                        JSONArray jsonArray1=jsonObject.getJSONArray("post_list");

                        for(int i=0;i<jsonArray1.length();i++){
                            JSONObject jsonObject1=jsonArray1.getJSONObject(i);
                            FavouritesModel fm=new FavouritesModel();
                            fm.setPost_id(jsonObject1.getString("post_id"));
                            fm.setName(jsonObject1.getString("post_name"));
                            fm.setPrice(jsonObject1.getString("price"));
                            fm.setSellerName(jsonObject1.getString("full_name"));
                            fm.setLocation(jsonObject1.getString("user_location"));
                            // Image URLs are formed by joining base_url from the top level of the
                            // reply to each item's relative path.
                            fm.setSellerImage(jsonObject.getString("base_url")+jsonObject1.getString("user_profile_pic"));
                            fm.setIsfavourite(jsonObject1.getString("isfavourite"));


                            // getString returns the text "null" for a JSON null, so this picks the
                            // first present path among the three image paths. For example, if img1
                            // is null and img2 is "a.jpg", the image is base_url followed by
                            // "a.jpg". If all three are null, no image is set on the model.
                            if(!jsonObject1.getString("post_img1_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img1_path"));
                            }else if(!jsonObject1.getString("post_img2_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img2_path"));
                            }else if(!jsonObject1.getString("post_img3_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img3_path"));
                            }

                            latestViewedList.add(fm);
                        }
                        // The adapter is notified once, after the whole batch has been appended.
                        adapterFavouriteList.notifyDataSetChanged();

                        if(latestViewedList.size()==0){
                            LnrLatestTitle.setVisibility(View.GONE);
                        }else{
                            LnrLatestTitle.setVisibility(View.VISIBLE);
                        }
                        // The chained request always starts from the first favourites page,
                        // whatever OFFSET held before.
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            OFFSET=0;
                            GetFavouriteList();
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }
                    else if(jsonObject.getString("status").equals("4")){
                        UtilityMethods.showToast(getActivity(),"");
                    }else if(jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }
                    else{
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                }catch (Exception e){

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    // NoConnectionError is a subclass of NetworkError in Volley, so it must be
                    // tested before NetworkError to get the connection message. A ParseError shows
                    // no message.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    }
                    else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    }
                    else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    }
                    else if (error instanceof ParseError) {
                    }
                }
                catch (Exception e){

                }
                // A failed request releases the overlay.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // These are sent as the form-encoded POST body. Offset and limit are fixed here,
                // so this list never loads past its first 25 items.
                params.put("user_id",mSessionManager.getStringData("USER_ID"));
                params.put("which_list", "latest_view");
                params.put("offset","0");
                params.put("limit","25");
                Log.e("Params", "URL " + Constants.URL_FAV_INTEREST_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }};

        RequestQueue requestQueue= MyApplication.getInstance().getReqQueue();
        // The timeout comes from Constants.KEY_TIME_OUT with zero retries, so a timed-out request
        // goes straight to the error listener instead of being resent.
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches one page of up to 10 favourites at OFFSET and appends it to favouriteList. The reply
     * sets the load-more visibility, redraws all favourite rows and updates the empty-state text.
     * Both the success listener and the error listener release the overlay on every path they
     * take.
     */
    private void GetFavouriteList() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_FAV_INTEREST_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responses) {
                Log.e("response", "response -->>" + responses);
                try{

                    JSONObject jsonObject=new JSONObject(responses);
                    // total_posts is parsed before the status is checked. A reply that lacks it,
                    // or holds a non-number, goes straight to the catch, which only hides
                    // load-more when nothing is loaded.
                    int total_posts=Integer.parseInt(jsonObject.getString("total_posts"));
                    if(jsonObject.getString("status").equals("1")){
                        JSONArray jsonArray1=jsonObject.getJSONArray("post_list");

                        for(int i=0;i<jsonArray1.length();i++){
                            JSONObject jsonObject1=jsonArray1.getJSONObject(i);
                            FavouritesModel fm=new FavouritesModel();
                            fm.setPost_id(jsonObject1.getString("post_id"));
                            // The flag is set to "1" instead of being read, because this request
                            // asks for which_list favourite. The heart toggle in SetFavouriteList
                            // starts from this value.
                            fm.setIsfavourite("1");
                            fm.setName(jsonObject1.getString("post_name"));
                            fm.setPrice(jsonObject1.getString("price"));
                            fm.setSellerName(jsonObject1.getString("full_name"));
                            fm.setLocation(jsonObject1.getString("user_location"));
                            fm.setSellerImage(jsonObject.getString("base_url")+jsonObject1.getString("user_profile_pic"));

                            if(!jsonObject1.getString("post_img1_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img1_path"));
                            }else if(!jsonObject1.getString("post_img2_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img2_path"));
                            }else if(!jsonObject1.getString("post_img3_path").equals("null")){
                                fm.setImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img3_path"));
                            }

                            favouriteList.add(fm);
                        }

                        // This shows paging while more remain and hides it once everything is
                        // loaded. For example, with total_posts 23, the pages at offsets 0, 10
                        // and 20 bring the list to 23 and the button disappears.
                        if(favouriteList.size()>=total_posts){
                            btnLoadMore.setVisibility(View.GONE);
                        } else {
                            btnLoadMore.setVisibility(View.VISIBLE);
                        }
                        // An empty list hides the button even when total_posts is larger. For
                        // example, with total_posts 5 and an empty page, the check above makes the
                        // button visible and this line hides it again.
                        if(favouriteList.size()==0){
                            btnLoadMore.setVisibility(View.GONE);
                        }
                        // Rebuilds every favourite row from the full accumulated list, not only
                        // the page that just arrived.
                        SetFavouriteList();
                        // The no-record text shows only when both lists are empty, which is known
                        // for certain once this second reply of the chain arrives.
                        if(latestViewedList.size()==0 && favouriteList.size()==0){
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }else{
                            txtNoRecordFound.setVisibility(View.GONE);
                        }
                    }
                    else if(jsonObject.getString("status").equals("4")){
                        UtilityMethods.showToast(getActivity(),"");
                    }else if(jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }
                    else{
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                }catch (Exception e){
                    if(favouriteList.size()==0){
                        btnLoadMore.setVisibility(View.GONE);
                    }
                }
                // Placed after the try/catch, so a success, an unmatched status and a parse
                // failure all release the overlay.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When a later page fails, the rows and the button already drawn stay as they
                // were; the button is hidden only if nothing has loaded.
                if(favouriteList.size()==0){
                    btnLoadMore.setVisibility(View.GONE);
                }
                try{
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    }
                    else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    }
                    else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    }
                    else if (error instanceof ParseError) {
                    }
                }
                catch (Exception e){

                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id",mSessionManager.getStringData("USER_ID"));
                params.put("which_list", "favourite");
                // OFFSET is read when Volley builds the request body, not when the request object
                // is created.
                params.put("offset",String.valueOf(OFFSET));
                params.put("limit","10");
                Log.e("Params", "URL " + Constants.URL_FAV_INTEREST_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }};

        RequestQueue requestQueue= MyApplication.getInstance().getReqQueue();
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Rebuilds the favourites section by removing every row, then inflating row_favourite once for
     * each item in favouriteList, filling in its texts and images and wiring the row and heart
     * clicks. Removing the rows first is what stops the pages appended by load-more from
     * duplicating rows that are already on screen.
     */
    private void SetFavouriteList() {
        LnrFavourite.removeAllViews();
        for (int i = 0; i < favouriteList.size(); i++) {
            // A final copy of the loop index, so the click listeners below can look up this row's
            // model.
            final int position = i;
            LayoutInflater layoutInflater = (LayoutInflater)  getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent and is attached by addView at the end of the
            // loop.
            View addView = layoutInflater.inflate(R.layout.row_favourite, null);

            TextView txtSeedName=addView.findViewById(R.id.txt_Seed_name);
            TextView txtSellerName=addView.findViewById(R.id.txt_Seller_name);
            TextView txtPrice=addView.findViewById(R.id.txt_price);
            TextView txtLocation=addView.findViewById(R.id.txt_seller_location);
            ImageView imgSeedImage=addView.findViewById(R.id.img_seed_Image);
            ImageView imgSellerImage=addView.findViewById(R.id.img_seller_image);
            final ImageView ImgFavourite=addView.findViewById(R.id.img_favourite);

            txtSeedName.setText(favouriteList.get(i).getName());
            txtSellerName.setText(favouriteList.get(i).getSellerName());
            txtPrice.setText(favouriteList.get(i).getPrice());
            txtLocation.setText(favouriteList.get(i).getLocation());
            // A load that throws falls back to the bundled placeholder drawable. Picasso, for
            // example, throws on an empty path string.
            try{
                Picasso.get().load(favouriteList.get(i).getImage()).placeholder(R.drawable.notification_default).into(imgSeedImage);
            }catch (Exception e){
                Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgSeedImage);
            }
            try{
                Picasso.get().load(favouriteList.get(i).getSellerImage()).placeholder(R.drawable.default_profile).into(imgSellerImage);
            }catch (Exception e){
                Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(imgSellerImage);
            }

            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the post detail screen with this post's id and the "Favourite" source
                    // tag, through the dashboard's changeFragment.
                    SeedDetailFragment fragment2 = new SeedDetailFragment(favouriteList.get(position).getPost_id(),"Favourite");
                    Constants.mDashboardActivity.changeFragment(fragment2, "SeedDetailFragment");

                }
            });

            // The heart flips the local flag and the icon straight away, before the server
            // replies. An item whose flag is "1" gets the gray border and the flag "0", and the
            // unfavourite is posted; otherwise it gets the green icon and the flag "1", and the
            // favourite is posted. A confirmed change in either direction clears and reloads both
            // lists.
            ImgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("Isfavourite","Isfavourite "+favouriteList.get(position).getIsfavourite());
                    if(favouriteList.get(position).getIsfavourite().equals("1")){
                        ImgFavourite.setImageResource(R.drawable.favorite_gray_border);
                        favouriteList.get(position).setIsfavourite("0");
                        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                        animation.setInterpolator(interpolator);
                        ImgFavourite.startAnimation(animation);
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            MakeUnFavourite(favouriteList.get(position).getPost_id());
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }else{
                        ImgFavourite.setImageResource(R.drawable.favorite_green);
                        favouriteList.get(position).setIsfavourite("1");
                        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                        animation.setInterpolator(interpolator);
                        ImgFavourite.startAnimation(animation);
                        MakeFavourite(favouriteList.get(position).getPost_id());
                    }
                }
            });

            // Rows are appended in list order, so the order on screen matches the indexes in
            // favouriteList.
            LnrFavourite.addView(addView);
        }

    }

    /**
     * Posts user_id and post_id to mark a post as favourite, holding the overlay until the reply
     * arrives. On status "1" it resets paging, empties both lists and reloads from
     * GetLatestViewedList, which then chains the favourites. Clearing first matters because both
     * loaders only append; without it every post would appear twice after the reload.
     */
    public void  MakeFavourite(final String Post_id){
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_MAKE_FAVOURITE_POST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responses) {
                Log.e("response", "response -->>" + responses);
                // Released for every reply; a change takes it again for the reload.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                try{

                    JSONObject jsonObject=new JSONObject(responses);
                    if(jsonObject.getString("status").equals("1")){
                        UtilityMethods.showToast(getActivity(),getString(R.string.made_favourite));
                        OFFSET=0;
                        favouriteList.clear();
                        latestViewedList.clear();
                        // The adapter is notified right after clearing, so the RecyclerView shows
                        // the empty list while the reload is in progress.
                        adapterFavouriteList.notifyDataSetChanged();
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            GetLatestViewedList();
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }else if(jsonObject.getString("status").equals("2")){

                    }else if(jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }else{
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                }catch (Exception e){

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    }
                    else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    }
                    else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    }
                    else if (error instanceof ParseError) {
                    }
                }
                catch (Exception e){

                }
                // An error releases the overlay but leaves the flag that the heart tap already
                // changed on the model.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id",mSessionManager.getStringData("USER_ID"));
                params.put("post_id", Post_id);
                Log.e("Params", "URL " + Constants.URL_MAKE_FAVOURITE_POST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }};

        RequestQueue requestQueue= MyApplication.getInstance().getReqQueue();
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Follows the same flow as MakeFavourite, but against the unfavourite endpoint. A confirmed
     * removal rebuilds both lists from the server from offset 0, and the favourite rows are
     * redrawn from that new first page.
     */
    public void  MakeUnFavourite(final String Post_id){
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_MAKE_UN_FAVOURITE_POST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responses) {
                Log.e("response", "response -->>" + responses);
                // Released for every reply; a change takes it again for the reload.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                try{

                    JSONObject jsonObject=new JSONObject(responses);
                    if(jsonObject.getString("status").equals("1")){

                        UtilityMethods.showToast(getActivity(),getString(R.string.made_unfavourite));
                        OFFSET=0;
                        favouriteList.clear();
                        latestViewedList.clear();
                        adapterFavouriteList.notifyDataSetChanged();
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            GetLatestViewedList();
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }else if(jsonObject.getString("status").equals("2")){

                    }else if(jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }else{
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                }catch (Exception e){

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    }
                    else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    }
                    else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    }
                    else if (error instanceof ParseError) {
                    }
                }
                catch (Exception e){

                }
                // An error releases the overlay; the icon and the flag keep the state the tap gave
                // them.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id",mSessionManager.getStringData("USER_ID"));
                params.put("post_id", Post_id);
                Log.e("Params", "URL " + Constants.URL_MAKE_UN_FAVOURITE_POST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }};

        RequestQueue requestQueue= MyApplication.getInstance().getReqQueue();
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Sets up the recently viewed RecyclerView with a vertical LinearLayoutManager. The column
     * width is a third of the display width minus 60 pixels; for example, a 1080-pixel-wide
     * display gives 360, then 300. That width is passed to the adapter together with the fragment,
     * the activity and latestViewedList.
     */
    private void SetAdapter() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics give the display width in pixels, which the column width is derived
        // from.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int columnWidth = width/3 ;
        columnWidth=columnWidth-60;
        Log.e("Screen width","Screen width "+columnWidth);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        adapterFavouriteList = new AdapterFavouriteList(FavouriteSubFragment.this,getActivity(), latestViewedList,columnWidth);

        recyclerViewFavourites.setLayoutManager(linearLayoutManager);
        recyclerViewFavourites.setAdapter(adapterFavouriteList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, once the fragment's view is torn down.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_load_more)
    public void onViewClicked() {
        OFFSET+=10;
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetFavouriteList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
    }
}
