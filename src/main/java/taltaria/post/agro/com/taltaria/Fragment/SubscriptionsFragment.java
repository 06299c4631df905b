/*
 * Lists subscription plans in a RecyclerView and saves the one the user selects. onCreateView
 * wires the list and the subscribe button; when online, it then logs a visit and loads the plans.
 * GetPlans refills the shared PlanList and clears the selection. SaveSubscription posts the chosen
 * plan id and reloads the list on success. The adapter's mSelectedItem is the selection the button
 * reads, and freeSubscriptionUse is set from each successful load.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.SubscriptionRVAdapter;
import taltaria.post.agro.com.taltaria.Model.Subscription;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * The subscription plans, the user's own marked, and subscribing to one. The app takes no
 * payment, so a paid plan is saved only once the server has the payment.
 */
public class SubscriptionsFragment extends Fragment {

    /**
     * "yes" once the user has used the free plan.
     */
    public static String freeSubscriptionUse = "";

    SessionManager mSessionManager;
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * The same list object is handed to the adapter, so it is changed in place with clear and add,
     * then followed by notifyDataSetChanged. Assigning a new list would leave the adapter holding
     * the old one.
     */
    ArrayList<Subscription> PlanList = new ArrayList<>();
    SubscriptionRVAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);
        realtiveLayoutProgressRegister = view.findViewById(R.id.realtiveLayoutProgress_register);
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
        mSessionManager = new SessionManager(getActivity());

        RecyclerView recyclerSubscription = view.findViewById(R.id.recycler_subscription);
        recyclerSubscription.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SubscriptionRVAdapter(getActivity(), PlanList);
        adapter.setOnItemClickListener(new SubscriptionRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A tap only logs the plan name; the selection the button uses is kept in the
                // adapter's mSelectedItem.
                Log.e("plan", "plan " + PlanList.get(pos).getName());
            }
        });
        recyclerSubscription.setAdapter(adapter);
        view.findViewById(R.id.btn_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative index means no plan is selected, as after every completed reload.
                if (adapter.mSelectedItem < 0) {
                    UtilityMethods.showToast(getActivity(), getString(R.string.select_plan));
                } else if (InternetConnection.isInternetAvailable(getActivity())) {
                    SaveSubscription(PlanList.get(adapter.mSelectedItem).getId());
                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }
            }
        });

        // Offline, neither the visit nor the list is requested, and the list stays empty.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            SaveDailyVisit();
            GetPlans();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    /**
     * Counts the day's visit to the plans.
     */
    private void SaveDailyVisit() {
        // No overlay is raised for this call, and its response is only logged.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        ServerCall.Send(this, Constants.URL_save_subscription_visit, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
            }
        }, realtiveLayoutProgressRegister);
    }

    private void GetPlans() {
        // The overlay is lifted in the handler however the response parses.
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        ServerCall.Send(this, Constants.URL_subscription_list, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        freeSubscriptionUse = jsonObject.getString("free_subscription_use");
                        // Cleared only after a status of "1", so a refused reload keeps the old
                        // plans on screen.
                        PlanList.clear();
                        JSONArray array = jsonObject.getJSONArray("plan_list");
                        // A plan missing any of these keys throws and ends the loop. Plans already
                        // added stay in the list, but the selection reset and notify below are
                        // skipped.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Subscription plan = new Subscription();
                            plan.setId(object.getString("subscription_id"));
                            plan.setName(object.getString("name"));
                            plan.setStatus(object.getString("status"));
                            plan.setValidity(object.getString("validity"));
                            plan.setDisplayFees(object.getString("display_fees"));
                            plan.setDiscountText(object.getString("discount_text"));
                            PlanList.add(plan);
                        }
                        // Reset so an index from the previous list cannot point at a different or
                        // missing plan. For example, index 3 kept after a reload to three plans
                        // would be out of range.
                        adapter.mSelectedItem = -1;
                        adapter.notifyDataSetChanged();
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    private void SaveSubscription(String subscriptionId) {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        Map<String, String> params = new HashMap<>();
        // The user and plan ids also go into a JSON object. Its string is passed through
        // getEnAppVal and sent as appID beside the same two plain fields.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", mSessionManager.getStringData("USER_ID"));
            obj.put("subscription_id", subscriptionId);
        } catch (Exception e) {
        }
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("subscription_id", subscriptionId);
        params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
        ServerCall.Send(this, Constants.URL_save_subscription, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        // Success reloads the plans. The return skips tuchOn because GetPlans
                        // raises the overlay again and lifts it on its own response.
                        GetPlans();
                        return;
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                // Reached on refusal or when the response fails to parse.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }
}
