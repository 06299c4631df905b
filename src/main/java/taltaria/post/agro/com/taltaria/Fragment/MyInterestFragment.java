/*
 * Lists the posts the user marked as interesting, fetched once when the view is created and
 * online. The adapter is handed this fragment, and through it reaches the delete and favourite
 * methods. Delete goes through a confirmation dialog and then a server call whose success reloads
 * the whole list. Favouriting sends one request and shows a toast without changing the rows. The
 * covering layout is switched off around list and delete requests and back on once their replies
 * are handled.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.AdapterInterestList;
import taltaria.post.agro.com.taltaria.Model.InterestModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The posts the user has chatted about: a row opens the chat, the heart favourites the post and
 * delete takes it off the list.
 */
public class MyInterestFragment extends Fragment {

    SessionManager mSessionManager;
    RecyclerView recyclerInterest;
    TextView txtNoRecordFound;
    RelativeLayout realtiveLayoutProgressRegister;
    ArrayList<InterestModel> InterestList = new ArrayList<>();
    AdapterInterestList adapterInterestList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_interest, container, false);
        recyclerInterest = view.findViewById(R.id.recycler_interest);
        txtNoRecordFound = view.findViewById(R.id.txt_no_record_found);
        realtiveLayoutProgressRegister = view.findViewById(R.id.realtiveLayoutProgress_register);
        mSessionManager = new SessionManager(getActivity());
        Constants.mDashboardActivity.isBackToInterest = false;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        recyclerInterest.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment and the screen width in pixels read above.
        adapterInterestList = new AdapterInterestList(this, getActivity(), InterestList, displayMetrics.widthPixels);
        recyclerInterest.setAdapter(adapterInterestList);

        if (InternetConnection.isInternetAvailable(getActivity())) {
            GetInterestList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    private void GetInterestList() {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("which_list", "interest");
        // Only the first 25 posts are requested, and this code never asks for a later page.
        params.put("offset", "0");
        params.put("limit", "25");
        ServerCall.Send(this, Constants.URL_FAV_INTEREST_LIST, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // The list is cleared only on status "1", so a refused reply leaves the
                        // old rows and the no-record text as they were.
                        InterestList.clear();
                        JSONArray array = jsonObject.getJSONArray("post_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            InterestModel model = new InterestModel();
                            model.setPost_id(object.getString("post_id"));
                            model.setInterestName(object.getString("post_name"));
                            model.setPrice(object.getString("price"));
                            model.setSellerName(object.getString("full_name"));
                            model.setSellerLocation(object.getString("user_location"));
                            model.setSellerImage(jsonObject.getString("base_url") + object.getString("user_profile_pic"));
                            model.setIsFavourite(object.getString("isfavourite"));
                            // The first path not equal to the text "null" is used with base_url
                            // prefixed. An empty string counts as a path here.
                            for (String image : new String[]{"post_img1_path", "post_img2_path", "post_img3_path"}) {
                                if (!object.getString(image).equals("null")) {
                                    model.setInterestImage(jsonObject.getString("base_url") + object.getString(image));
                                    break;
                                }
                            }
                            InterestList.add(model);
                        }
                        adapterInterestList.notifyDataSetChanged();
                        txtNoRecordFound.setVisibility(InterestList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                // Reached after any reply, including a parse error caught above, so the screen is
                // not left covered.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    public void ShowConfirmationPopupForDelete(final String postId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.confirmation_of_delete_interest);
        // OK deletes. Cancel, or a tap outside the dialog since it is cancelable, only closes it.
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                DeleteInterest(postId);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void DeleteInterest(String postId) {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("post_id", postId);
        ServerCall.Send(this, Constants.URL_DELETE_INTERESTED_POST, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        // The list is refetched instead of being edited in place. Returning skips
                        // tuchOn here, so the screen stays covered until the reload's own reply
                        // turns it back on.
                        GetInterestList();
                        return;
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                // Reached on a refused reply or a parse error, which leaves the list unchanged.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    public void MakeFavourite(String postId) {
        SendFavourite(Constants.URL_MAKE_FAVOURITE_POST, postId, R.string.made_favourite);
    }

    public void MakeUnFavourite(String postId) {
        SendFavourite(Constants.URL_MAKE_UN_FAVOURITE_POST, postId, R.string.made_unfavourite);
    }

    /**
     * Unlike the list and delete calls, this one never calls tuchOff or tuchOn. Status "1" shows
     * the given text, "10" the inactive-user popup, "2" nothing, and any other the server's msg.
     */
    private void SendFavourite(String url, String postId, final int message) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("post_id", postId);
        ServerCall.Send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // Only a toast is shown; the rows' favourite flags are left as they were.
                        UtilityMethods.showToast(getActivity(), getString(message));
                    } else if (jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    } else if (!jsonObject.getString("status").equals("2")) {
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }
}
