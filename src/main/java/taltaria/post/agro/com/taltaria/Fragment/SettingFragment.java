/*
 * Shows a settings screen where the user changes their password and picks an app language, each
 * sent as a POST through the application's shared Volley queue. On view creation it reads the
 * stored language code from SessionManager and, when online, fetches the language list, whose
 * response fills LanguageList and decides the selected position. The language row opens a
 * single-choice dialog that updates SelectedLanguageCode and SelectedLanguagePosition, and the
 * change button then sends that code and, on success, stores it and restarts the dashboard
 * activity. Each of the three requests calls UtilityMethods.tuchOff on the progress layout before
 * it is queued and tuchOn in both its response and error callbacks.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingFragment extends Fragment {
    SessionManager mSessionManager;
    Unbinder unbinder;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirmed_password)
    EditText edtConfirmedPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * Filled only by the language-list response. The dialog and the change-language success
     * handler both read it, so it stays empty until that response arrives.
     */
    ArrayList<UsertypeModel> LanguageList;
    /**
     * Overwritten in onCreateView with the session's stored code. GetLanguageList may replace it
     * with the first entry's id, and the dialog replaces it with the chosen entry's id;
     * ChangeLanguage sends whatever value it holds at send time.
     */
    String SelectedLanguageCode = "";
    /**
     * Index into LanguageList of the entry matching SelectedLanguageCode; while it is -1, which
     * holds until the list loads, the dialog opens with no item checked.
     */
    int SelectedLanguagePosition = -1;

    @BindView(R.id.txt_language)
    TextView txtLanguage;
    @BindView(R.id.img_dropdown_language)
    ImageView imgDropdownLanguage;
    @BindView(R.id.Rel_language)
    RelativeLayout RelLanguage;
    @BindView(R.id.btn_change_Language)
    Button btnChangeLanguage;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before any use of the view fields, and the returned Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        mSessionManager = new SessionManager(getActivity());
        LanguageList = new ArrayList<>();
        // Read before the list request is queued so the response handler can compare it with each
        // entry's language_code.
        SelectedLanguageCode=mSessionManager.getStringData("USER_LANGUAGE_CODE");
        Log.e("user_id","user_id"+ mSessionManager.getStringData("USER_ID"));
        // Without a connection no list is fetched, so LanguageList stays empty and the language
        // dialog has no items to show.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetLanguageList();
        }else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        // Adjusts the host dashboard's toolbars and selected menu through the static
        // Constants.mDashboardActivity reference, which must already be set when this view is
        // created.
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.SetSelectedMenu(7);
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any code touching them must run only while
        // the view exists.
        unbinder.unbind();
    }

    /**
     * Password submit: the local checks in valid() run first and the connectivity check second, so
     * invalid input never reaches the network.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (valid()) {
            if (InternetConnection.isInternetAvailable(getActivity())) {
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                CallChangePassword();
            } else {
                UtilityMethods.showInternetDialog(getActivity());
            }
        }
    }

    /**
     * Fetches the available languages with an empty POST body. The response builds one entry per
     * item, picks display labels from string resources and decides which entry is selected.
     */
    private void GetLanguageList() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_LANGUAGE_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // Any status other than "1" shows the server's msg and leaves
                            // LanguageList and the selection unchanged.
                            if (jsonObject1.getString("status").equals("1")) {
                                JSONArray array_state = jsonObject1.getJSONArray("language_list");
                                // Records whether the stored code appeared anywhere in the list;
                                // if it did not, the block after the loop selects index 0.
                                boolean isDefaultServiceAvaibale=false;
                                for (int i = 0; i < array_state.length(); i++) {
                                    JSONObject jsonObject_stateitem = array_state.getJSONObject(i);
                                    UsertypeModel mMarathiAssetObj = new UsertypeModel();
                                    // The id holds the language_code that ChangeLanguage later
                                    // sends; the name keeps the server's language label, which is
                                    // what gets saved as USER_LANGUAGE_NAME.
                                    mMarathiAssetObj.setId(jsonObject_stateitem.getString("language_code"));
                                    mMarathiAssetObj.setName(jsonObject_stateitem.getString("language"));

                                    // Labels come from string resources so they appear in the
                                    // current locale. Matching is case-insensitive, so "HINDI"
                                    // maps to R.string.lang_hindi, and any unrecognised language
                                    // is shown with the English label.
                                    if(jsonObject_stateitem.getString("language").equalsIgnoreCase("English")){
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_english));
                                    }else if(jsonObject_stateitem.getString("language").equalsIgnoreCase("Hindi")){
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_hindi));
                                    }else if(jsonObject_stateitem.getString("language").equalsIgnoreCase("Marathi")){
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_marathi));
                                    }else if(jsonObject_stateitem.getString("language").equalsIgnoreCase("Telugu")){
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_telugu));
                                    }else if(jsonObject_stateitem.getString("language").equalsIgnoreCase("Kannada")){
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_kannada));
                                    }else {
                                        mMarathiAssetObj.setLangName(getString(R.string.lang_english));
                                    }
                                    LanguageList.add(mMarathiAssetObj);
                                    Log.e("SelectedLanguageCode","SelectedLanguageCode "+SelectedLanguageCode );
                                    Log.e("language code service","language code from service "+jsonObject_stateitem.getString("language_code") );
                                    // Example: if the stored code equals the third item's
                                    // language_code, position 2 is selected and its label shown.
                                    // The loop does not break, so if several items shared a code
                                    // the last one would win.
                                    if (SelectedLanguageCode.equals(jsonObject_stateitem.getString("language_code"))) {
                                        SelectedLanguagePosition = i;
                                        isDefaultServiceAvaibale=true;
                                        txtLanguage.setText(mMarathiAssetObj.getLangName());
                                    }
                                }
                                Log.e("SelectedLanguageCode","SelectedLanguageCode "+SelectedLanguageCode);
                                // Fall back to the first language when the stored code is not offered
                                if(isDefaultServiceAvaibale==false){
                                    SelectedLanguagePosition=0;
                                    // Because the code is overwritten here, pressing the change
                                    // button without opening the dialog sends the first language's
                                    // code.
                                    SelectedLanguageCode=LanguageList.get(0).getId();
                                    txtLanguage.setText(LanguageList.get(0).getLangName());
                                }
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject1.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                        // Placed after the try so the progress layout is released on every path
                        // through the response, including a status other than "1".
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // In Volley NoConnectionError is a subclass of NetworkError, so it has
                            // to be tested before the NetworkError branch to get the internet
                            // message; timeouts share that same message.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                            } else if (error instanceof ParseError) {
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // The list request sends no form fields.
                Map<String, String> params = new HashMap<String, String>();
                Log.e("Params", "URL " + Constants.URL_LANGUAGE_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Declares the body as form-urlencoded, matching how the getParams map is sent.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // The timeout comes from Constants.KEY_TIME_OUT. Zero retries with a backoff of 1 means
        // one failed attempt goes straight to the error listener instead of being resent.
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1f));
    }

    /**
     * Sends the user id and the three trimmed password fields, and the status code in the reply
     * chooses which message is shown.
     */
    private void CallChangePassword() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_CHANGE_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "1" clears all three fields after success. "10" opens the
                            // inactive-user popup, "2" and "4" show fixed messages, and any other
                            // status shows the server's msg.
                            if (jsonObject.getString("status").equals("1")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.password_change_successfull));
                                edtOldPassword.setText("");
                                edtNewPassword.setText("");
                                edtConfirmedPassword.setText("");

                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else if (jsonObject.getString("status").equals("2")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.old_password_not_match));
                            } else if (jsonObject.getString("status").equals("4")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.password_change_fail));
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                            } else if (error instanceof ParseError) {
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The same four values are also built into a JSON object whose string form goes to
                // getEnAppVal, and its result is sent as appID alongside the plain fields.
                JSONObject jsonObject_ = new JSONObject();
                try {
                    jsonObject_.put("user_id", mSessionManager.getStringData("USER_ID"));
                    jsonObject_.put("old_password", edtOldPassword.getText().toString().trim());
                    jsonObject_.put("new_password", edtNewPassword.getText().toString().trim());
                    jsonObject_.put("new_confrm_password", edtConfirmedPassword.getText().toString().trim());

                } catch (Exception e) {
                }
                // Volley calls getParams when it writes the body, after the request leaves the
                // queue, so the field text is read at that moment rather than when the button was
                // pressed.
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("old_password", edtOldPassword.getText().toString().trim());
                params.put("new_password", edtNewPassword.getText().toString().trim());
                params.put("new_confrm_password", edtConfirmedPassword.getText().toString().trim());

                params.put("appID", new UtilityMethods().getEnAppVal(jsonObject_.toString()));

                Log.e("Params", "URL " + Constants.URL_CHANGE_PASSWORD);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1f));
    }

    /**
     * Labels are built from LanguageList in the same order, so an index clicked in the dialog maps
     * straight back to the matching entry.
     */
    private void ShowLanguageDialog() {
        CharSequence[] longArray = new CharSequence[LanguageList.size()];
        for (int i = 0; i < LanguageList.size(); i++) {
            longArray[i] = LanguageList.get(i).getLangName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.select_language));
        // SelectedLanguagePosition pre-checks the current entry.
        builder.setSingleChoiceItems(longArray, SelectedLanguagePosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Changes only local state and the label; the server hears nothing until
                // btn_change_Language is pressed.
                SelectedLanguageCode = LanguageList.get(which).getId();
                SelectedLanguagePosition = which;
                txtLanguage.setText(LanguageList.get(which).getLangName());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Checks run in field order and stop at the first failure, which gets the error text and input
     * focus.
     */
    private boolean valid() {

        if (edtOldPassword.getText().toString().trim().equals("")) {
            edtOldPassword.setError(getString(R.string.valid_old_password));
            edtOldPassword.requestFocus();
            return false;
        } else if (edtOldPassword.getText().toString().length() < 6) {
            edtOldPassword.setError(getString(R.string.valid_password_length));
            edtOldPassword.requestFocus();
            return false;
        } else if (edtNewPassword.getText().toString().trim().equals("")) {
            edtNewPassword.setError(getString(R.string.valid_new_password));
            edtNewPassword.requestFocus();
            return false;
        } else if (edtNewPassword.getText().toString().length() < 6) {
            edtNewPassword.setError(getString(R.string.valid_password_length));
            edtNewPassword.requestFocus();
            return false;
        } else if (edtConfirmedPassword.getText().toString().trim().equals("")) {
            edtConfirmedPassword.setError(getString(R.string.valid_confirm_password));
            edtConfirmedPassword.requestFocus();
            return false;
        } else if (edtConfirmedPassword.getText().toString().length() < 6) {
            edtConfirmedPassword.setError(getString(R.string.valid_password_length));
            edtConfirmedPassword.requestFocus();
            return false;
        } else if (!edtConfirmedPassword.getText().toString().trim().equals(edtNewPassword.getText().toString().trim())) {
            edtConfirmedPassword.setError(getString(R.string.confirm_password_not_same));
            edtConfirmedPassword.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * One handler serves both the language row and the change button, and the view id decides
     * whether to open the dialog or send the current SelectedLanguageCode.
     */
    @OnClick({R.id.Rel_language, R.id.btn_change_Language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rel_language:
                ShowLanguageDialog();
                break;
            case R.id.btn_change_Language:
                if (InternetConnection.isInternetAvailable(getActivity())) {
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    ChangeLanguage();
                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }
                break;
        }
    }

    /**
     * Sends SelectedLanguageCode for the session user. Only a status "1" reply persists it to the
     * session and restarts the dashboard.
     */
    private void ChangeLanguage() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_CHANGE_LANGUGE_CODE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {
                                // Stores the code first, then looks up the matching entry's server
                                // name for USER_LANGUAGE_NAME. If no entry matches, the stored
                                // name is left as it was.
                                mSessionManager.putStringData( "USER_LANGUAGE_CODE",SelectedLanguageCode);
                                for (int i=0;i<LanguageList.size();i++){
                                    if (LanguageList.get(i).getId().equals(SelectedLanguageCode)) {
                                        mSessionManager.putStringData( "USER_LANGUAGE_NAME",LanguageList.get(i).getName());
                                        break;
                                    }
                                }
                                // Restart the dashboard so the new language is applied
                                Constants.mDashboardActivity.ChangeLanguage();
                                // Takes the dashboard's own intent so the restarted activity
                                // receives the same extras, then finishes the current instance
                                // before starting the new one.
                                Intent mIntent = Constants.mDashboardActivity.getIntent();
                                Constants.mDashboardActivity.finish();
                                startActivity(mIntent);

                                UtilityMethods.showToast(getActivity(), getString(R.string.changed_language));
                            } else if (jsonObject.getString("status").equals("4")) {
                                // Here status "4" shows the R.string.valid_mobile text, while in
                                // the password request "4" means the change failed.
                                UtilityMethods.showToast(getActivity(), getString(R.string.valid_mobile));
                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                            } else if (error instanceof ParseError) {
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                JSONObject jsonObject_ = new JSONObject();
                try {
                    // As in the password request, the same values go both as plain form fields and
                    // inside the JSON string passed to getEnAppVal for appID.
                    jsonObject_.put("language_code", SelectedLanguageCode);
                    jsonObject_.put("user_id", mSessionManager.getStringData("USER_ID"));
                } catch (Exception e) {
                }
                params.put("language_code", SelectedLanguageCode);
                params.put("user_id", mSessionManager.getStringData("USER_ID"));

                params.put("appID", new UtilityMethods().getEnAppVal(jsonObject_.toString()));

                Log.e("Params", "URL " + Constants.URL_CHANGE_LANGUGE_CODE + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1f));
    }
}
