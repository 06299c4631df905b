/*
 * Shows one chat thread about a post between the signed-in user and another user, with a header of
 * post and counterpart details, and lets the user send text or price messages and phone the
 * counterpart. onCreateView reads the chat user id, post id and origin from the arguments, checks
 * the session and loads a page through GetChatList, which fills the header and the shared
 * mchatlist that ChatAdapter renders. Pull-to-refresh raises OFFSET by the page size of 10 and
 * puts the returned messages in front, each accepted send adds 1 to OFFSET, and a "bcNewMessage"
 * broadcast clears the list and reloads from offset 0. Sending shows the message locally before
 * its POST is queued, and the call button queues a separate POST before dialing. All three
 * requests go through the application's Volley queue as form-encoded POSTs with no retries.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Activity.LoginActivity;
import taltaria.post.agro.com.taltaria.Adapter.ChatAdapter;
import taltaria.post.agro.com.taltaria.Model.ChatMessage;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.KeyboardUtils;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for a single chat. Its state lives in plain fields set either by the three-argument
 * constructor or from the arguments bundle, so every field below is read again by the request
 * callbacks long after onCreateView returns.
 */
public class ChatPersnoalFragment extends Fragment {
    SessionManager mSessionManager;
    @BindView(R.id.chat_recycler_view)
    RecyclerView chatRecyclerView;
    @BindView(R.id.imgsend)
    ImageView imgsend;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.img_seed)
    ImageView imgSeed;
    @BindView(R.id.txt_seed_name)
    TextView txtSeedName;
    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_Seller_name)
    TextView txtSellerName;
    @BindView(R.id.txt_seller_location)
    TextView txtSellerLocation;
    @BindView(R.id.txt_seller_mobile)
    TextView txtSellerMobile;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.Lnr_cost)
    LinearLayout LnrCost;
    @BindView(R.id.Lnr_mobile)
    LinearLayout LnrMobile;
    @BindView(R.id.Lnr_bootom)
    LinearLayout LnrBootom;
    @BindView(R.id.LnrTop)
    LinearLayout LnrTop;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.chat_input_msg)
    EditText chatInputMsg;
    @BindView(R.id.chat_input_price)
    EditText chatInputPrice;
    @BindView(R.id.profileImage_toolbar)
    CircleImageView profileImageToolbar;
    Unbinder unbinder;
    /**
     * Replaced by a fresh ChatAdapter whenever a chat list response arrives with OFFSET at 0,
     * otherwise only notified; always built over mchatlist.
     */
    ChatAdapter adapterPersnonalMessage;
    /**
     * Counterpart's user id, sent as chat_user_id by both the list and send requests.
     */
    String ChatUserId = "";
    String Post_id = "";
    /**
     * Both start empty and are filled only by a successful GetChatList response; the
     * call-statistics request sends them as called_user_id and called_type_id, so a call placed
     * before the header loads sends empty strings.
     */
    String Post_user_id="",user_category_id="";
    /**
     * Origin of the chat: "Home" makes SendMessage send is_first_msg "yes", and "My Post" makes
     * GetChatList add by_my_post "yes"; any other value sends neither.
     */
    String From = "";
    /**
     * Offset passed to the chat list request. Starts at 0, grows by 10 on each pull-to-refresh and
     * by 1 on each accepted send, drops back by 10 when a pull fails, and is reset to 0 by the
     * new-message broadcast. Example: load at 0, send twice (2), pull once (12) asks the server
     * for 10 messages starting at offset 12.
     */
    int OFFSET = 0;
    /**
     * Modal dialog shown only for pull-to-refresh loads; the list callbacks dismiss it on success
     * and on error. The refresh listener replaces it with a new dialog each time.
     */
    ProgressDialog progressBar;
    /**
     * The one list instance rendered by ChatAdapter, ordered oldest first; it is mutated in place
     * rather than reassigned so the adapter keeps seeing the same object.
     */
    ArrayList<ChatMessage> mchatlist = new ArrayList<>();
    /**
     * True only while a pull-to-refresh request is in flight; it makes the response prepend
     * instead of append and chooses the scroll target, and both callbacks reset it to false.
     */
    boolean isSwipeRefresh = false;

    /**
     * Use this constructor to open a chat; the three values are stored both in fields and in the
     * arguments bundle that onCreateView reads back.
     */
    public ChatPersnoalFragment(String chatUserID, String postId, String mFrom) {

        ChatUserId = chatUserID;
        Post_id = postId;
        From = mFrom;
        // Kept as arguments, so the system can recreate the fragment with the same chat.
        Bundle arguments = new Bundle();
        arguments.putStringArray("chat", new String[]{chatUserID, postId, mFrom});
        setArguments(arguments);
    }

    /**
     * Empty constructor the fragment framework needs to recreate the fragment; the saved arguments
     * then restore the chat values in onCreateView.
     */
    public ChatPersnoalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments win over any values set by the constructor, which keeps recreated and newly
        // built instances in step. Order in the array is user id, post id, origin.
        String[] chat = getArguments().getStringArray("chat");
        ChatUserId = chat[0];
        Post_id = chat[1];
        From = chat[2];
        View rootView = inflater.inflate(R.layout.fragment_persnoal_chat_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered against the activity each time the view is created and unregistered in
        // onDestroyView, so the receiver only fires while this view exists.
        getActivity().registerReceiver(broadCastNewMessage, new IntentFilter("bcNewMessage"));

        // Dashboard chrome is adjusted through the shared Constants.mDashboardActivity reference:
        // toolbar and notifications shown, location and bottom toolbar hidden while the chat is
        // open.
        Constants.mDashboardActivity.SetSelectedMenu(20);
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please wait");
        progressBar.setCancelable(false);
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.HideBottomToolbar();


        mSessionManager = new SessionManager(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        chatRecyclerView.setLayoutManager(linearLayoutManager);

        // An empty USER_ID in the session means no one is signed in, so the login screen is
        // started and the hosting activity finished instead of loading the chat.
        if (!mSessionManager.getStringData("USER_ID").equals("")) {
            if (InternetConnection.isInternetAvailable(getActivity())) {

                // tuchOff is paired with tuchOn on the same layout in every response and error
                // path of the requests below.
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                // First load runs with OFFSET 0 and without the progress dialog; the request is
                // queued asynchronously, so its response arrives after the adapter below has been
                // attached.
                GetChatList();


            } else {
                UtilityMethods.showInternetDialog(getActivity());
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is stopped at once; the modal progress dialog stands in for
                // it until the older page arrives.
                swiperefresh.setRefreshing(false);
                if (InternetConnection.isInternetAvailable(getActivity())) {
                    isSwipeRefresh = true;
                    progressBar = new ProgressDialog(getActivity());
                    progressBar.setMessage("Please wait");
                    progressBar.setCancelable(false);
                    progressBar.show();
                    // Moves one page of 10 further back before the request reads OFFSET in
                    // getParams; the error callback undoes this step.
                    OFFSET = OFFSET + 10;
                    GetChatList();

                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }
            }
        });

        imgsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, and the message goes out when at least one of them is
                // non-empty, so a price-only or text-only message is allowed.
                String MsgContent = chatInputMsg.getText().toString().trim();
                String priceContent = chatInputPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(MsgContent) || !TextUtils.isEmpty(priceContent)) {
                    // When the device is offline the click does nothing: nothing is added locally
                    // and no dialog is shown.
                    if (InternetConnection.isInternetAvailable(getActivity())) {
                        ChatMessage mChatMessage = new ChatMessage();
                        mChatMessage.setMsgType("MSG_TYPE_SENT");
                        mChatMessage.setMsgContent(MsgContent);
                        mChatMessage.setPriceContent(priceContent);
                        // Timestamp is the device's current time passed through ConvertDate, so
                        // local messages show the same display format as ones loaded from the
                        // server.
                        mChatMessage.setDateTime(ConvertDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime())));
                        // Shown immediately; the later POST does not change this entry whatever
                        // the server answers.
                        mchatlist.add(mChatMessage);
                        int newMsgPosition = mchatlist.size() - 1;
                        adapterPersnonalMessage.notifyItemInserted(newMsgPosition);
                        chatRecyclerView.scrollToPosition(newMsgPosition);
                        chatInputMsg.setText("");
                        chatInputPrice.setText("");
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Keyboard is hidden and the post header shown again, undoing what tapping
                        // an input field did in onViewClicked.
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        LnrTop.setVisibility(View.VISIBLE);


                        // Captured strings are sent, since both inputs have already been cleared
                        // above.
                        SendMessage(MsgContent, priceContent);


                    }
                }
            }
        });

        // Whenever the soft keyboard closes, the post header hidden by tapping an input is
        // restored; the try ignores a failure to reach LnrTop.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                Log.d("keyboard", "keyboard visible: " + isVisible);
                if (!isVisible) {
                    try {
                        LnrTop.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Adapter is attached over the shared mchatlist, which is still empty at this point on
        // first creation.
        adapterPersnonalMessage = new ChatAdapter(getActivity(), mchatlist);
        chatRecyclerView.setAdapter(adapterPersnonalMessage);
        return rootView;
    }

    /**
     * Receiver for "bcNewMessage": throws away the loaded messages and reloads the newest page
     * from offset 0, whose response then builds a new adapter.
     */
    BroadcastReceiver broadCastNewMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (InternetConnection.isInternetAvailable(getActivity())) {
                mchatlist.clear();
                OFFSET = 0;
                adapterPersnonalMessage.notifyDataSetChanged();
                GetChatList();
            } else {
                UtilityMethods.showInternetDialog(getActivity());
            }
        }
    };

    /**
     * Hides the soft keyboard and shows the post header, the same steps the send button runs after
     * a send.
     */
    public void ShowTopView() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        LnrTop.setVisibility(View.VISIBLE);
    }

    /**
     * Posts one message to Constants.URL_ADD_CHAT_MSG. The message is already in the list, so the
     * response only adjusts OFFSET or reports an error.
     */
    private void SendMessage(String MsgContent, String priceContent) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_ADD_CHAT_MSG, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status "1" and "4" both count as accepted; "10" opens the inactive-user
                    // popup and any other status shows the server's msg text.
                    if (jsonObject.getString("status").equals("1") || jsonObject.getString("status").equals("4")) {
                        // The sent message is now the newest on the server, so the older pages
                        // start one further on.
                        OFFSET = OFFSET + 1;

                    } else {
                        if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                try {
                    // Error kinds are checked from most to least specific: timeout and
                    // no-connection first, then auth, server and generic network errors, each with
                    // its own string resource.
                    if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    } else if (volleyError instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    } else if (volleyError instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (volleyError instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (volleyError instanceof ParseError) {
                        // parse errors are ignored
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // Every field is put twice, once in the form map and once in a JSON object; only
                // the JSON copy's string goes to getEnAppVal, and its result is sent as appID.
                Map<String, String> myData = new HashMap<String, String>();
                JSONObject mJsonObject = new JSONObject();
                try {
                    // is_first_msg is "yes" only when the chat was opened from "Home"; otherwise
                    // it is sent as an empty string.
                    if (From.equals("Home")) {
                        mJsonObject.put("is_first_msg", "yes");
                    } else {
                        mJsonObject.put("is_first_msg", "");
                    }
                    mJsonObject.put("post_id",Post_id);
                    mJsonObject.put("user_id",mSessionManager.getStringData("USER_ID"));
                    mJsonObject.put("remark",MsgContent);
                    mJsonObject.put("price",priceContent);
                    mJsonObject.put("chat_user_id",ChatUserId);

                } catch (Exception e) {
                }
                if (From.equals("Home")) {
                    myData.put("is_first_msg", "yes");
                } else {
                    myData.put("is_first_msg", "");
                }
                myData.put("post_id",Post_id);
                myData.put("user_id",mSessionManager.getStringData("USER_ID"));
                myData.put("remark",MsgContent);
                myData.put("price",priceContent);
                myData.put("chat_user_id",ChatUserId);
                myData.put("appID",new UtilityMethods().getEnAppVal(mJsonObject.toString()));


                Log.e("Params", "URL " + Constants.URL_ADD_CHAT_MSG + " " + myData.toString());
                return myData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> mHeader = new HashMap<String, String>();
                mHeader.put("Content-Type", "application/x-www-form-urlencoded");


                return mHeader;

            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        int socketTimeout = Constants.KEY_TIME_OUT;
        // Zero retries means a request that times out after Constants.KEY_TIME_OUT milliseconds
        // fails at once instead of being sent again.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches up to 10 messages at the current OFFSET for this post and counterpart, refreshes the
     * header from post_user_data and chat_user_data, then appends the messages or, during a pull,
     * puts them in front.
     */
    private void GetChatList() {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_CHAT_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only status "1" touches the header and list; "10" opens the inactive-user
                    // popup and other statuses show the server's msg text.
                    if (jsonObject.getString("status").equals("1")) {
                        try {
                            // Send button stays disabled while the response is parsed and is
                            // re-enabled only after the list and scroll position are updated.
                            imgsend.setEnabled(false);
                        } catch (Exception e) {
                        }
                        try {
                            JSONObject PostUserObject = jsonObject.getJSONObject("post_user_data");
                            txtSeedName.setText(PostUserObject.getString("post_name"));
                            // The localized category name is used unless it is empty or the
                            // literal string "null", in which case the plain category_name is
                            // shown.
                            if (PostUserObject.getString("language_category_name").equals("") || PostUserObject.getString("language_category_name").equals("null")) {
                                txtCategory.setText(PostUserObject.getString("category_name"));
                            } else {
                                txtCategory.setText(PostUserObject.getString("language_category_name"));
                            }

                            txtPrice.setText(PostUserObject.getString("price"));
                            // First of the three post image paths that is not the literal "null"
                            // is loaded, prefixed with base_url; when all three are "null" the
                            // image view keeps whatever it showed before.
                            if (!PostUserObject.getString("post_img1_path").equals("null")) {
                                try {
                                    Picasso.get().load(jsonObject.getString("base_url") + PostUserObject.getString("post_img1_path")).placeholder(R.drawable.notification_default).into(imgSeed);
                                } catch (Exception e) {
                                    Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgSeed);
                                }
                            } else if (!PostUserObject.getString("post_img2_path").equals("null")) {
                                try {
                                    Picasso.get().load(jsonObject.getString("base_url") + PostUserObject.getString("post_img2_path")).placeholder(R.drawable.notification_default).into(imgSeed);
                                } catch (Exception e) {
                                    Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgSeed);
                                }
                            } else if (!PostUserObject.getString("post_img3_path").equals("null")) {
                                try {
                                    Picasso.get().load(jsonObject.getString("base_url") + PostUserObject.getString("post_img3_path")).placeholder(R.drawable.notification_default).into(imgSeed);
                                } catch (Exception e) {
                                    Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgSeed);
                                }
                            }
                            // Bottom bar is shown only for post_status "1" or "2" and hidden for
                            // any other value.
                            if (jsonObject.getString("post_status").equals("1") || jsonObject.getString("post_status").equals("2")) {
                                LnrBootom.setVisibility(View.VISIBLE);
                            } else {
                                LnrBootom.setVisibility(View.GONE);
                            }

                            // A missing chat_user_data object shows a toast and pops this fragment
                            // off the back stack.
                            JSONObject SellerDetail = null;
                            try{
                             SellerDetail = jsonObject.getJSONObject("chat_user_data");
                            }catch (JSONException e){
                                Toast.makeText(getActivity(),"Sorry. This chat is not available.",Toast.LENGTH_SHORT).show();
                                getFragmentManager().popBackStack();
                            }
                            txtSellerName.setText(SellerDetail.getString("full_name"));
                            txtSellerLocation.setText(SellerDetail.getString("post_location"));
                            txtSellerMobile.setText(SellerDetail.getString("mobile_no"));
                            // Both ids are saved for the call-statistics request that the call
                            // button sends later.
                            user_category_id = jsonObject.getString("chat_user_category_id");
                            Post_user_id = SellerDetail.getString("chat_user_id");

                            try {
                                // Counterpart's profile picture is loaded from base_url plus its
                                // path; if building that request throws, the default profile
                                // drawable is loaded instead.
                                Picasso.get().load(jsonObject.getString("base_url") + SellerDetail.getString("profile_pic_path")).placeholder(R.drawable.default_profile).into(profileImageToolbar);
                            } catch (Exception e) {
                                try {
                                    Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(profileImageToolbar);

                                } catch (Exception e1) {
                                }
                            }
                        }catch (Exception e){

                        }

                        // Stays 0 unless a pull puts older messages in front.
                        int scrollPosition =0;
                        try {
                            if (isSwipeRefresh) {
                                // older messages go in front of the ones already shown
                                ArrayList<ChatMessage> olderList = new ArrayList<>();
                                try {
                                    JSONArray ChatArray = jsonObject.getJSONArray("chat_data");
                                    for (int i = 0; i < ChatArray.length(); i++) {
                                        JSONObject mJsonObject = ChatArray.getJSONObject(i);
                                        ChatMessage mChatMessage = new ChatMessage();
                                        // Message direction comes from comparing the sender id
                                        // with the signed-in USER_ID: equal means sent, anything
                                        // else received.
                                        if (mJsonObject.getString("chat_originated_by_id").equals(mSessionManager.getStringData("USER_ID"))) {
                                            mChatMessage.setMsgType("MSG_TYPE_SENT");
                                        } else {
                                            mChatMessage.setMsgType("MSG_TYPE_RECEIVED");
                                        }
                                        mChatMessage.setMsgContent(mJsonObject.getString("remark"));
                                        mChatMessage.setPriceContent(mJsonObject.getString("price"));
                                        mChatMessage.setPriceContent(mJsonObject.getString("price"));
                                        mChatMessage.setDateTime(ConvertDate(mJsonObject.getString("chat_datetime")));
                                        olderList.add(mChatMessage);

                                    }
                                } catch (Exception e) {

                                }

                                // olderCount is the count of older messages just parsed. They
                                // go first, followed by the messages already shown. The result is
                                // copied back into mchatlist rather than replacing it, so
                                // mchatlist stays the same object that was handed to ChatAdapter.
                                int olderCount = olderList.size();
                                for (int i = 0; i < mchatlist.size(); i++) {
                                    olderList.add(mchatlist.get(i));
                                }
                                mchatlist.clear();
                                for (int i = 0; i < olderList.size(); i++) {
                                    mchatlist.add(olderList.get(i));
                                }
                                // Example: 10 older messages in front of 15 already shown give 25
                                // entries and a scroll target of 25 - 10 = 15.
                                scrollPosition = mchatlist.size() - olderCount;
                            } else {
                                // Normal and reset loads append in server order after whatever is
                                // already in mchatlist.
                                try {
                                    JSONArray ChatArray = jsonObject.getJSONArray("chat_data");
                                    for (int i = 0; i < ChatArray.length(); i++) {
                                        JSONObject mJsonObject = ChatArray.getJSONObject(i);
                                        ChatMessage mChatMessage = new ChatMessage();
                                        if (mJsonObject.getString("chat_originated_by_id").equals(mSessionManager.getStringData("USER_ID"))) {
                                            mChatMessage.setMsgType("MSG_TYPE_SENT");
                                        } else {
                                            mChatMessage.setMsgType("MSG_TYPE_RECEIVED");
                                        }
                                        mChatMessage.setMsgContent(mJsonObject.getString("remark"));
                                        mChatMessage.setPriceContent(mJsonObject.getString("price"));
                                        mChatMessage.setPriceContent(mJsonObject.getString("price"));
                                        mChatMessage.setDateTime(ConvertDate(mJsonObject.getString("chat_datetime")));
                                        mchatlist.add(mChatMessage);


                                    }
                                } catch (Exception e) {

                                }
                            }
                            // At offset 0 a fresh adapter is built; at any other offset the
                            // existing one is told its whole data set changed.
                            if (OFFSET == 0) {
                                adapterPersnonalMessage = new ChatAdapter(getActivity(), mchatlist);
                                chatRecyclerView.setAdapter(adapterPersnonalMessage);

                            } else {
                                adapterPersnonalMessage.notifyDataSetChanged();
                            }
                            // Normal loads jump to the newest message at the end; a pull jumps to
                            // the position computed above.
                            if (isSwipeRefresh) {
                                chatRecyclerView.scrollToPosition(scrollPosition);
                            } else {
                                chatRecyclerView.scrollToPosition(mchatlist.size() - 1);
                            }
                            isSwipeRefresh = false;
                            imgsend.setEnabled(true);

                        } catch (Exception e) {
                        }


                    } else if (jsonObject.getString("status").equals("4")) {
                        UtilityMethods.showToast(getActivity(), "");
                    } else {
                        // Status "10" opens the inactive-user popup; any other unhandled status
                        // shows the server's msg text.
                        if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
                // Progress dialog is dismissed on every response, whether or not one was shown.
                try {
                    progressBar.dismiss();
                } catch (Exception e) {

                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                // Fallback that attaches an adapter if none exists yet, otherwise refreshes the
                // existing one once more.
                if (adapterPersnonalMessage == null) {
                    adapterPersnonalMessage = new ChatAdapter(getActivity(), mchatlist);
                    chatRecyclerView.setAdapter(adapterPersnonalMessage);

                }
                else {
                    adapterPersnonalMessage.notifyDataSetChanged();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                try {
                    if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    } else if (volleyError instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    } else if (volleyError instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (volleyError instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (volleyError instanceof ParseError) {
                        // parse errors are ignored
                    }
                } catch (Exception e) {
                }
                // A failed pull leaves the offset where it was, so the next pull asks again.
                if (isSwipeRefresh) {
                    OFFSET = OFFSET - 10;
                    isSwipeRefresh = false;
                }
                progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> myData = new HashMap<String, String>();

                myData.put("post_id", Post_id);
                myData.put("chat_user_id", ChatUserId);
                myData.put("user_id", mSessionManager.getStringData("USER_ID"));
                // OFFSET is read when Volley builds the request body, so its current value at that
                // moment is what gets sent.
                myData.put("offset",String.valueOf(OFFSET));
                myData.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                myData.put("limit", "10");
                // by_my_post is added only for chats opened from "My Post" and left out otherwise.
                if (From.equals("My Post")) {
                    myData.put("by_my_post", "yes");
                }

                Log.e("Params", "URL " + Constants.URL_CHAT_LIST + " " + myData.toString());
                return myData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> mHeader = new HashMap<String, String>();
                mHeader.put("Content-Type", "application/x-www-form-urlencoded");


                return mHeader;

            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);


        requestQueue.add(stringRequest);


    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "dd MMM yyyy hh:mm a", with English month
     * abbreviations and a 12-hour clock plus AM/PM marker.
     */
    private String ConvertDate(String dateText) {

        SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        // Input pattern uses the device's default locale and time zone, the same as the format
        // used for locally sent messages.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d = null;
        try {
            d = sd.parse(dateText);
        } catch (ParseException e) {
        }

        return output.format(d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
       getActivity().unregisterReceiver(broadCastNewMessage);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Tapping the post header opens its detail screen; tapping either input hides the header and
     * asks for the soft keyboard to be shown.
     */
    @OnClick({R.id.LnrTop, R.id.chat_input_price, R.id.chat_input_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LnrTop:
                // Detail screen is always opened with origin "Home", whatever this chat's own
                // origin is.
                SeedDetailFragment mSeedDetailFragment = new SeedDetailFragment(Post_id, "Home");
                Constants.mDashboardActivity.changeFragment(mSeedDetailFragment, "SeedDetailFragment");
                break;
            case R.id.chat_input_price:
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                LnrTop.setVisibility(View.GONE);
                break;
            case R.id.chat_input_msg:
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                LnrTop.setVisibility(View.GONE);

                break;
        }
    }

    @OnClick(R.id.img_call)
    public void onViewClickedCall() {
        // A trimmed number shorter than 10 characters counts as not available and shows a toast;
        // 10 or more characters records the call and dials.
        if (txtSellerMobile.getText().toString().trim().length()<10){
            UtilityMethods.showToast(getActivity(),getString(R.string.mobile_not_available));
        }else {
            // Statistics request is only queued here, so dialing below does not wait for its
            // response.
            CallCallStatisticsWebservice();
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Trimmed number is prefixed with "+91"; ACTION_CALL places the call directly, which
            // Android allows only when the CALL_PHONE permission is granted.
            intent.setData(Uri.parse("tel:" + "+91" + txtSellerMobile.getText().toString().trim()));
            startActivity(intent);
        }
    }
    /**
     * Records an outgoing call at Constants.URL_SAVE_CALLS with the caller's and callee's ids and
     * categories; status "1" needs no further action.
     */
    private void CallCallStatisticsWebservice() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_SAVE_CALLS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1") ) {
                        // call saved, nothing more to do
                    } else {
                        if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                try {
                    if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    } else if (volleyError instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    } else if (volleyError instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (volleyError instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (volleyError instanceof ParseError) {
                        // parse errors are ignored
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> myData = new HashMap<String, String>();
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("called_mb_no",txtSellerMobile.getText().toString().trim());
                    mJsonObject.put("calling_type_id",mSessionManager.getStringData("USER_CATEGORY_ID"));
                    // Values saved by GetChatList from the last successful header load; they are
                    // empty strings if none has arrived yet.
                    mJsonObject.put("called_type_id",user_category_id);
                    mJsonObject.put("calling_user_id",mSessionManager.getStringData("USER_ID"));
                    mJsonObject.put("called_user_id",Post_user_id);
                    mJsonObject.put("is_first_call","yes");


                } catch (Exception e) {
                }
                myData.put("called_mb_no",txtSellerMobile.getText().toString().trim());
                myData.put("calling_type_id",mSessionManager.getStringData("USER_CATEGORY_ID"));
                myData.put("called_type_id",user_category_id);
                myData.put("calling_user_id",mSessionManager.getStringData("USER_ID"));
                myData.put("called_user_id",Post_user_id);
                myData.put("is_first_call","yes");
                // As in SendMessage, the JSON copy of the same fields is passed to getEnAppVal and
                // its result sent as appID.
                myData.put("appID",new UtilityMethods().getEnAppVal(mJsonObject.toString()));


                Log.e("Params", "URL " + Constants.URL_SAVE_CALLS + " " + myData.toString());
                return myData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> mHeader = new HashMap<String, String>();
                mHeader.put("Content-Type", "application/x-www-form-urlencoded");


                return mHeader;

            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
}
