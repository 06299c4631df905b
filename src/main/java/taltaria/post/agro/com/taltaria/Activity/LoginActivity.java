/*
 * Drives a login that confirms the user's mobile number with a one-time code before the password
 * login is sent. On create it restores the remembered mobile number and password from
 * SessionManager and fetches the server's language list. The login button sends an OTP request; a
 * status of 1 stores the server's code in GeneratedOTP and opens a dialog whose one-second timer
 * polls the shared OTP field, which the dialog's submit button sets. Once they match,
 * CallLoginWebservice posts the credentials, saves the profile to the session, switches the app
 * locale and opens DashboardActivity.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.DeviceInfo;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Volley callbacks, the countdown timer and the dialog listeners all run against the same
 * activity fields, so the order in which they are set matters: GeneratedOTP must be filled before
 * the OTP dialog appears, and LanguageList should be loaded before a login succeeds.
 */
public class LoginActivity extends AppCompatActivity {


    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_remember_me)
    ImageView imgRememberMe;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.txt_forgot_password)
    TextView txtForgotPassword;

    /**
     * Mirrors the KEY_REMEMBER_ME session value ("true" or "false") so the checkbox click can flip
     * it without reading the session again.
     */
    boolean IsRememberChecked = false;
    SessionManager mSessionManager;
    AlertDialog dialogBuilder;
    /**
     * EnteredMobile is set from the session in onCreate and again when the OTP request body is
     * built; PasswordEntered is captured on the login click and saved as USER_PASSWORD only after
     * a successful login.
     */
    String EnteredMobile,PasswordEntered;
    /**
     * When true, the next OTP request carries the previously received GeneratedOTP; the login
     * click resets it to false and the resend confirmation sets it to true.
     */
    boolean resendOtp = false;
    /**
     * Holds the code the submit button accepted; it stays empty until the typed code equals
     * GeneratedOTP, and the countdown tick treats a non-empty value as the signal to log in.
     */
    String OTP = "";
    /**
     * The "otp" value from the last OTP response with status 1, compared against what the user
     * types.
     */
    String GeneratedOTP = "";
    /**
     * Filled by GetLanguageList and searched by language_code in CallLoginWebservice to find the
     * name stored as USER_LANGUAGE_NAME.
     */
    ArrayList<UsertypeModel> LanguageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Keeps the keyboard closed when the screen opens, so the prefilled fields are visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mSessionManager = new SessionManager(this);
        // An empty value means the preference was never written, so remember-me defaults to on for
        // a first launch.
        if (mSessionManager.getStringData("KEY_REMEMBER_ME").equals("")) {
            mSessionManager.putStringData("KEY_REMEMBER_ME", "true");
        }
        if (mSessionManager.getStringData("KEY_REMEMBER_ME").equals("true")) {
            imgRememberMe.setImageResource(R.drawable.checkbox_tick);
            IsRememberChecked = true;
            // The remembered mobile number is loaded into both the field and EnteredMobile; the
            // password comes from the USER_PASSWORD value saved at the last successful login.
            EnteredMobile=mSessionManager.getStringData("USER_MOBILE");
            edtUsername.setText(mSessionManager.getStringData("USER_MOBILE"));
            edtPassword.setText(mSessionManager.getStringData("USER_PASSWORD"));
            edtUsername.setError(null);
        }

        // Measured height is 0 until the first layout pass, so the icon is sized inside a global
        // layout callback rather than directly in onCreate.
        edtUsername.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable img = getResources().getDrawable(R.drawable.username);
                // The icon is scaled to the field's height and its width is kept in proportion;
                // for an icon of 64x32 and a field 100 px tall the bounds become 200x100
                // (64*100/32), and the multiplication runs before the integer division so little
                // precision is lost.
                img.setBounds(0, 0, img.getIntrinsicWidth() * edtUsername.getMeasuredHeight() / img.getIntrinsicHeight(), edtUsername.getMeasuredHeight());
                edtUsername.setCompoundDrawables(img, null, null, null);
                // Removing the listener makes the sizing run once; without it every later layout
                // would set the drawable again.
                edtUsername.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        edtPassword.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable img = getResources().getDrawable(R.drawable.password);
                // The same proportional scaling as the username icon, based on the password
                // field's measured height.
                img.setBounds(0, 0, img.getIntrinsicWidth() * edtPassword.getMeasuredHeight() / img.getIntrinsicHeight(), edtPassword.getMeasuredHeight());
                edtPassword.setCompoundDrawables(img, null, null, null);
                edtPassword.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Started on every create so the language names are ready by the time a login response
        // arrives; if it is still pending or has failed, the login falls back to the stored
        // temporary language name.
        GetLanguageList();
    }

    /**
     * Posts with no parameters and turns each language_list entry into a UsertypeModel, using
     * language_code as the id, the server's language text as the name, and a localized label as
     * the display name.
     */
    private void GetLanguageList() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_LANGUAGE_LIST,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Only status "1" carries a list; any other status shows the server's
                            // msg text and leaves LanguageList unchanged.
                            if (status.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("language_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectLanguage = jsonArray.getJSONObject(i);
                                    UsertypeModel mUsertypeModel = new UsertypeModel();
                                    mUsertypeModel.setId(jsonObjectLanguage.getString("language_code"));
                                    mUsertypeModel.setName(jsonObjectLanguage.getString("language"));
                                    // The label is picked by a case-insensitive match on the
                                    // English language name, so "HINDI" and "hindi" both get the
                                    // Hindi label; a name that matches none of the five falls back
                                    // to the English label.
                                    if (jsonObjectLanguage.getString("language").equalsIgnoreCase("English")) {
                                        mUsertypeModel.setLangName(getString(R.string.lang_english));
                                    } else if (jsonObjectLanguage.getString("language").equalsIgnoreCase("Hindi")) {
                                        mUsertypeModel.setLangName(getString(R.string.lang_hindi));
                                    } else if (jsonObjectLanguage.getString("language").equalsIgnoreCase("Marathi")) {
                                        mUsertypeModel.setLangName(getString(R.string.lang_marathi));
                                    } else if (jsonObjectLanguage.getString("language").equalsIgnoreCase("Telugu")) {
                                        mUsertypeModel.setLangName(getString(R.string.lang_telugu));
                                    } else if (jsonObjectLanguage.getString("language").equalsIgnoreCase("Kannada")) {
                                        mUsertypeModel.setLangName(getString(R.string.lang_kannada));
                                    } else {
                                        mUsertypeModel.setLangName(getString(R.string.lang_english));
                                    }
                                    // Entries are appended, so a list that fails to parse part-way
                                    // keeps the languages read before the bad entry, because the
                                    // exception is swallowed below.
                                    LanguageList.add(mUsertypeModel);
                                }
                            } else {
                                UtilityMethods.showToast(LoginActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                        // Runs after both success and failure so realtiveLayoutProgressRegister is
                        // always handed back to tuchOn when the response ends.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {

                            // Timeouts and missing connections share one message;
                            // AuthFailureError, ServerError and NetworkError each get their own
                            // toast, and a ParseError shows nothing.
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.network_error));
                            } else if (error instanceof ParseError) {

                            }
                        } catch (Exception e) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Logs the endpoint together with the empty parameter map the request sends.
                Log.e("Params", "URL " + Constants.URL_LANGUAGE_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A DefaultRetryPolicy with 0 retries and a backoff multiplier of 1.0 makes Volley try the
        // request exactly once, waiting up to Constants.KEY_TIME_OUT milliseconds.
        MyApplication.getInstance().getReqQueue().add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                1.0f));

    }

    /**
     * Returns the last standalone four-digit group in the text: "Code 1234 valid for 10 min" gives
     * "1234", "1234 then 5678" gives "5678", and "12345" or text with no digits gives "", because
     * the \b boundaries reject longer runs.
     */
    private String parseCode(String message) {
        String code = "";
        // This code only match for 4 digits.
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        // Each find overwrites code, which is why the last match wins rather than the first.
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    /**
     * One ButterKnife handler for four views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.txt_forgot_password,R.id.btn_login, R.id.txt_register, R.id.img_remember_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_remember_me:
                if (IsRememberChecked) {
                    imgRememberMe.setImageResource(R.drawable.checkbox_untick);
                    IsRememberChecked = false;
                    // The choice is written to the session immediately, so it survives even if the
                    // user never finishes logging in.
                    mSessionManager.putStringData("KEY_REMEMBER_ME", "false");
                } else {
                    imgRememberMe.setImageResource(R.drawable.checkbox_tick);
                    IsRememberChecked = true;
                    mSessionManager.putStringData("KEY_REMEMBER_ME", "true");
                }
                break;
            case R.id.btn_login:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // tuchOff is called before validation; every branch that does not start a request
                // calls tuchOn again, and when a request starts its callbacks do it.
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                if (Valid()) {
                    if (InternetConnection.isInternetAvailable(this)) {
                        // The password is captured here because CallLoginWebservice saves this
                        // value, not the field's text, as USER_PASSWORD after success.
                        PasswordEntered = edtPassword.getText().toString().trim();
                        // A fresh login always asks for a new code, so the OTP request is sent
                        // without an "otp" value.
                        resendOtp = false;
                        CallSendOtpWebservice();
                    } else {
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                        UtilityMethods.showInternetDialog(this);
                    }
                } else {
                    UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                }
                break;
            case R.id.txt_register:
                // Register and forgot-password screens are started on top of this one, so
                // returning triggers onResume, which fills the remembered values in again.
                Intent mIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.txt_forgot_password:
                Intent mIntent3 = new Intent(LoginActivity.this, ForgotActivity.class);
                startActivity(mIntent3);
                break;
        }
    }

    /**
     * Requests a one-time code for the typed mobile number; the request body is an encoded JSON
     * string under a single appID parameter.
     */
    private void CallSendOtpWebservice() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_LOGIN_OTP,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Status "1" means a code was issued: it is kept in GeneratedOTP
                            // before the dialog is opened so the submit check can compare against
                            // it.
                            if (status.equals("1")) {
                                GeneratedOTP = jsonObject.getString("otp");
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.otp_sent));
                                ShowOtpDialog(edtUsername.getText().toString().trim());
                            } else if (status.equals("2")) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.not_registered));

                                Intent mIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                                mIntent.putExtra("mobile_no", edtUsername.getText().toString().trim());
                                startActivity(mIntent);
                            } else if (status.equals("10")) {

                                UtilityMethods.UserInactivePopup(LoginActivity.this);
                            } else {
                                UtilityMethods.showToast(LoginActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                        // Reached even when parsing throws, so the matching tuchOn always follows
                        // the tuchOff done before the request.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.network_error));
                            } else if (error instanceof ParseError) {

                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                try {
                    DeviceInfo mDeviceInfo = new DeviceInfo();
                    String AndroidId = mDeviceInfo.getAndroidId(getBaseContext());

                    String Versionname = "";
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        // If the package lookup fails Versionname stays empty; the value is not
                        // added to the parameters.
                        Versionname = pInfo.versionName;
                    } catch (Exception e) {
                    }

                    JSONObject JsonObjectParam = new JSONObject();
                    JsonObjectParam.put("mobile_no", edtUsername.getText().toString().trim());
                    // EnteredMobile is refreshed with exactly the number sent in this request.
                    EnteredMobile=edtUsername.getText().toString().trim();
                    JsonObjectParam.put("AndroidId", AndroidId);
                    if (resendOtp) {
                        JsonObjectParam.put("otp", GeneratedOTP);
                    } else {
                        // With org.json, putting a null value removes the key, so a first request
                        // carries no "otp" field at all while a resend carries the earlier code.
                        JsonObjectParam.put("otp", null);
                    }

                    // The whole JSON object is passed through getEnAppVal and sent as the single
                    // appID form field; if anything above throws, the catch leaves params without
                    // appID.
                    params.put("appID", new UtilityMethods().getEnAppVal(JsonObjectParam.toString()));
                    Log.e("Params", "URL " + Constants.URL_LOGIN_OTP + " " + JsonObjectParam.toString());
                } catch (Exception e) {

                }
                Log.e("Params", "URL " + Constants.URL_LOGIN_OTP + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Same single-attempt retry policy as the other requests.
        MyApplication.getInstance().getReqQueue().add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                1.0f));

    }

    /**
     * Shows the non-cancelable code dialog for the given number and starts a 60-second timer that
     * ticks once a second; the submit button only records a correct code in OTP, and the next tick
     * performs the login.
     */
    private void ShowOtpDialog(String mobile) {
        dialogBuilder = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_otp, null);
        dialogBuilder.setView(dialogView);
        TextView txt_number = dialogView.findViewById(R.id.txt_number);
        TextView txt_Resend = dialogView.findViewById(R.id.txt_resend);
        TextView txt_countdown = dialogView.findViewById(R.id.txt_countdown);
        Button Btn_Submit = dialogView.findViewById(R.id.btn_submit);
        EditText edt_OTP_one = dialogView.findViewById(R.id.edt_otp_one);

        // The resend link starts hidden; the timer's onFinish offers a resend through a separate
        // confirmation dialog instead.
        txt_Resend.setVisibility(View.INVISIBLE);

        txt_number.setText(mobile);
        // 60000 ms in steps of 1000 ms gives roughly sixty ticks before onFinish.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            // 1000 means, onTick function will be called at every 1000
            // milliseconds
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                // Integer division truncates, so 59987 ms left shows as 59.
                long seconds = leftTimeInMilliseconds / 1000;
                txt_countdown.setText(String.valueOf(seconds));
                // Login waits for a tick after submit, so up to a second can pass between a
                // correct entry and the request.
                if (!OTP.equals("")) {
                    // The field is overwritten with the first character of OTP; ValidOTP below
                    // only needs the field to be non-empty and compares OTP itself with
                    // GeneratedOTP, so a submitted "4821" shows "4" and still passes.
                    edt_OTP_one.setText(OTP.substring(0, 1));
                    if (ValidOTP()) {
                        if (InternetConnection.isInternetAvailable(LoginActivity.this)) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            // The timer is cancelled and OTP cleared before the login call, so no
                            // later tick or onFinish can start a second login or the resend
                            // prompt.
                            cancel();
                            OTP = "";
                            CallLoginWebservice();
                            dialogBuilder.dismiss();
                        } else {
                            // Without a connection OTP stays set, so each following tick tries
                            // again and shows the internet dialog again until the timer runs out.
                            UtilityMethods.showInternetDialog(LoginActivity.this);
                        }
                    } else {
                        UtilityMethods.showToast(LoginActivity.this, getString(R.string.valid_otp));
                    }
                }
            }

            // Fails on an empty field, and on a mismatch with its own toast; since onTick adds
            // another toast on false, a mismatch shows two messages.
            private boolean ValidOTP() {
                if (edt_OTP_one.getText().toString().trim().equals("")) {
                    return false;
                } else if (!GeneratedOTP.equals(OTP)) {
                    UtilityMethods.showToast(LoginActivity.this, getResources().getString(R.string.valid_otp));
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onFinish() {
                // this function will be called when the timecounter is finished

                try {
                    // The dialog is closed before the resend prompt opens; exceptions are
                    // swallowed, for example when the activity has already gone away.
                    dialogBuilder.dismiss();
                    cancel();
                    ShowResendOTPConfirmationDialog();
                } catch (Exception e) {

                }
            }

        }.start();


        edt_OTP_one.requestFocus();
        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                String otpEnteredU = edt_OTP_one.getText().toString();
                // Only an exact match with the server's code is copied into OTP; a wrong code
                // leaves OTP empty, which the next check reports.
                if (GeneratedOTP.equals(otpEnteredU)) {
                    OTP = edt_OTP_one.getText().toString();
                }
                // On a wrong or empty code the toast is shown and tuchOn undoes the tuchOff above;
                // on a match tuchOn is left to the login response.
                if (OTP.equals("")) {
                    UtilityMethods.showToast(LoginActivity.this, getString(R.string.valid_otp));
                    UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                }
            }

            private boolean ValidOTP() {
                if (edt_OTP_one.getText().toString().trim().equals("")) {
                    return false;
                } else if (!GeneratedOTP.equals(OTP)) {
                    UtilityMethods.showToast(LoginActivity.this, getResources().getString(R.string.valid_otp));
                    return false;
                } else {
                    return true;
                }
            }
        });

        txt_Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog and clears both the field and OTP before asking for a code;
                // resendOtp keeps whatever value it already has.
                dialogBuilder.dismiss();
                edt_OTP_one.setText("");
                OTP = "";
                CallSendOtpWebservice();
            }
        });
        // Not cancelable, so back presses and outside taps cannot close the dialog; it closes only
        // through login, the timer finishing or the resend link.
        dialogBuilder.setCancelable(false);
        try {
            dialogBuilder.show();
        } catch (Exception e) {

        }

    }

    /**
     * Asks whether to send a new code after the timer expires; cancel only closes the prompt, and
     * confirm sends a resend request that includes the previous code.
     */
    private void ShowResendOTPConfirmationDialog() {
        AlertDialog dialogBuilderResend = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_resend_otp, null);
        dialogBuilderResend.setView(dialogView);
        Button Btn_Submit = dialogView.findViewById(R.id.btn_submit);
        Button Btn_Close = dialogView.findViewById(R.id.btn_cancel);

        Btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilderResend.dismiss();
            }
        });
        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilderResend.dismiss();
                if (InternetConnection.isInternetAvailable(LoginActivity.this)) {
                    // The request time is saved as OTP_TIME in "yyyy-MM-dd HH:mm:ss" form before
                    // the resend is sent.
                    mSessionManager.putStringData("OTP_TIME", getCurrentTime());
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    // Setting the flag before the call makes getParams add the earlier
                    // GeneratedOTP to this request.
                    resendOtp = true;
                    CallSendOtpWebservice();
                } else {
                    UtilityMethods.showInternetDialog(LoginActivity.this);
                }
            }
        });
        dialogBuilderResend.setCancelable(false);
        try {
            dialogBuilderResend.show();
        } catch (Exception e) {

        }
    }

    /**
     * Formats the current device time with zero-padded fields and a 24-hour clock, using the
     * default locale.
     */
    private String getCurrentTime() {
        Date todayDate = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String todayString = formatter.format(todayDate);
        Log.e("current time", "current time " + todayString);
        return todayString;
    }

    /**
     * Sends the mobile number, password and push token; on status "1" it writes the user's profile
     * into the session, resolves the language name, applies the locale, opens DashboardActivity
     * and finishes this activity so back does not return to login.
     */
    private void CallLoginWebservice() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_LOGIN,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {

                                // Each value is read with getString, so a missing key throws, the
                                // catch swallows it and the keys after it, the locale change and
                                // the navigation are all skipped.
                                mSessionManager.putStringData("USER_ID", jsonObject.getString("user_id"));
                                mSessionManager.putStringData("USER_CATEGORY_ID", jsonObject.getString("user_category_id"));
                                mSessionManager.putStringData("USER_FULLNAME", jsonObject.getString("full_name"));
                                mSessionManager.putStringData("USER_MOBILE", jsonObject.getString("mobile_no"));
                                mSessionManager.putStringData("USER_DISTRICT", jsonObject.getString("district_id"));
                                mSessionManager.putStringData("USER_TALUKA", jsonObject.getString("tahsil_id"));
                                mSessionManager.putStringData("USER_LOCATION", jsonObject.getString("location"));
                                mSessionManager.putStringData("USER_LATITUDE", jsonObject.getString("latitude"));
                                mSessionManager.putStringData("USER_LONGITUDE", jsonObject.getString("longitude"));
                                mSessionManager.putStringData("USER_PROFILE", jsonObject.getString("profile_pic_path"));
                                mSessionManager.putStringData("USER_LANGUAGE_CODE", jsonObject.getString("language_code"));
                                mSessionManager.putStringData("USER_GROUP_TYPE", jsonObject.getString("group_type"));
                                mSessionManager.putStringData("USER_own_referral_number", jsonObject.getString("own_referral_number"));
                                // Saves the password captured at the login click, which is what
                                // the remember-me prefill shows next time.
                                mSessionManager.putStringData("USER_PASSWORD", PasswordEntered);
                                // Looks up the display name for the returned language_code; with
                                // an empty LanguageList, or no matching code, the loop writes
                                // nothing.
                                for (int i = 0; i < LanguageList.size(); i++) {
                                    if (LanguageList.get(i).getId().equals(jsonObject.getString("language_code"))) {
                                        mSessionManager.putStringData("USER_LANGUAGE_NAME", LanguageList.get(i).getName());
                                        break;
                                    }
                                }
                                // Only when no name has ever been stored does it fall back to
                                // USER_TEMP_LANGUAGE_NAME, so a name kept from an earlier login
                                // survives a failed lookup.
                                if(mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("")){
                                    mSessionManager.putStringData("USER_LANGUAGE_NAME",mSessionManager.getStringData("USER_TEMP_LANGUAGE_NAME"));
                                }
                                Log.e("user_id", "user_id" + jsonObject.getString("user_id") + " session " + mSessionManager.getStringData("USER_ID"));
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.login_successfully));
                                // The locale is applied before DashboardActivity is started so
                                // that activity is created with the updated configuration.
                                ChangeLanguage();
                                Intent mIntent = new Intent(LoginActivity.this, DashboardActivity.class);
                                startActivity(mIntent);
                                finish();
                            } else if (status.equals("4")) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.valid_mobile));
                            } else if (status.equals("10")) {
                                UtilityMethods.UserInactivePopup(LoginActivity.this);
                            } else {
                                UtilityMethods.showToast(LoginActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {

                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.check_internet_problem));
                            } else if (error instanceof AuthFailureError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.auth_fail));
                            } else if (error instanceof ServerError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.server_error));
                            } else if (error instanceof NetworkError) {
                                UtilityMethods.showToast(LoginActivity.this, getString(R.string.network_error));
                            } else if (error instanceof ParseError) {

                            }
                        } catch (Exception e) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile_no", edtUsername.getText().toString().trim());
                params.put("password", edtPassword.getText().toString().trim());
                // A cached push token is reused; otherwise the Firebase token is fetched, null is
                // turned into "" and the result is cached.
                if (!mSessionManager.getStringData("KEY_FCM_ID").equals("")) {
                    params.put("mobile_token", mSessionManager.getStringData("KEY_FCM_ID"));
                } else {
                    String FCMToken = FirebaseInstanceId.getInstance().getToken();
                    if (FCMToken == null) {
                        FCMToken = "";
                    }
                    params.put("mobile_token", FCMToken);
                    // An empty token is cached as "", so the check above still finds it empty and
                    // the next login asks Firebase again.
                    mSessionManager.putStringData("KEY_FCM_ID", FCMToken);
                }
                // The password is left out of the logged parameters
                Map<String, String> loggedParams = new HashMap<String, String>(params);
                loggedParams.remove("password");
                Log.e("Params", "URL " + Constants.URL_LOGIN + " " + loggedParams.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        MyApplication.getInstance().getReqQueue().add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                1.0f));

    }

    /**
     * Maps the stored language name to a locale: English to en, Hindi to hi, Telugu to te, Marathi
     * to mr and Kannada to kn; an empty or unknown name falls back to en. It updates the base
     * context resources and the default locale.
     */
    public void ChangeLanguage() {
        Log.e("USER_LANGUAGE_NAME", "USER_LANGUAGE_NAME " + mSessionManager.getStringData("USER_LANGUAGE_NAME"));
        Log.e("USER_LANGUAGE_ID", "USER_LANGUAGE_ID" + mSessionManager.getStringData("USER_LANGUAGE_CODE"));

        // Matching here is case-sensitive, unlike GetLanguageList, so "english" lands in the final
        // else branch and still gets en.
        if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("English")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Hindi")) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Telugu")) {
            Locale locale = new Locale("te");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Marathi")) {
            Locale locale = new Locale("mr");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Kannada")) {
            Locale locale = new Locale("kn");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration conf = new Configuration();
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return from another screen, putting the saved mobile
        // number and password back into the fields while remember-me is on.
        super.onResume();
        if (mSessionManager.getStringData("KEY_REMEMBER_ME").equals("true")) {

            if (mSessionManager.getStringData("KEY_REMEMBER_ME").equals("true")) {
                imgRememberMe.setImageResource(R.drawable.checkbox_tick);
                IsRememberChecked = true;
                // Only the fields are refreshed here; EnteredMobile keeps the value from onCreate
                // or from the last OTP request.
                edtUsername.setText(mSessionManager.getStringData("USER_MOBILE"));
                edtPassword.setText(mSessionManager.getStringData("USER_PASSWORD"));
                edtUsername.setError(null);
            }
        }
    }

    /**
     * Only checks that the mobile field is not blank; on failure it shows the error on the field
     * and moves focus there.
     */
    private boolean Valid() {
        if (edtUsername.getText().toString().trim().equals("")) {
            edtUsername.setError(getString(R.string.valid_username));
            edtUsername.requestFocus();
            return false;
        }
        return true;

    }
}
