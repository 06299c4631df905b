/*
 * Lets a user ask for their password by mobile number. A submit click validates the number field,
 * checks for a connection, then posts the trimmed number to the forgot-password URL through the
 * shared Volley queue. The view fields are filled by the ButterKnife binding in onCreate, and that
 * binding routes submit clicks to onViewClicked. tuchOff is applied to the progress layout before
 * the request is queued, and both the reply and error callbacks end with tuchOn on it. A reply
 * status of "1" closes the screen, while "3" and "10" show a message or a popup.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotActivity extends AppCompatActivity {

    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Passed to tuchOff just before a request is queued, and to tuchOn after any reply, after any
     * error, or when no connection is found.
     */
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        // Binding has to follow setContentView, because the lookups search the layout just
        // inflated; it fills the four annotated fields and attaches the submit click handler.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // When valid() fails it has already set the field error, so nothing else happens on this
        // click.
        if (valid()){
            // With no connection no request is made: the progress layout gets tuchOn and the
            // internet dialog is shown instead.
            if (InternetConnection.isInternetAvailable(ForgotActivity.this)){
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
               CallForgotPasswordWebservice();

            }else {
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                UtilityMethods.showInternetDialog(ForgotActivity.this);
            }
        }



    }

    /**
     * Builds a form POST whose body comes from getParams and whose headers come from getHeaders,
     * then queues it. Volley calls both overrides when it sends the request, so the number is read
     * from the field at send time.
     */
    private void CallForgotPasswordWebservice() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Constants.URL_FORGOT_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);

                        try {
                       JSONObject jsonObject = new JSONObject(response);
                       // Only three status values are acted on: "1" toasts password_sent and
                       // finishes, "3" toasts mobile_not_exist, and "10" opens UserInactivePopup.
                       // Any other status shows nothing. A body that is not JSON, or that has no
                       // status key, throws into the catch below.
                       if (jsonObject.getString("status").equals("1")){
                           UtilityMethods.showToast(ForgotActivity.this, getString(R.string.password_sent));

                           // finish() does not end this method, so tuchOn below still runs after
                           // it.
                           ForgotActivity.this.finish();
                       }
                       else if (jsonObject.getString("status").equals("3")){
                           UtilityMethods.showToast(ForgotActivity.this,getString(R.string.mobile_not_exist));
                       }
                       else if (jsonObject.getString("status").equals("10")){
                           UtilityMethods.UserInactivePopup(ForgotActivity.this);
                       }

                        }catch (Exception e){

                        }
                        // Runs after every reply, whether a status matched, none matched, or
                        // parsing threw.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // NoConnectionError is tested before NetworkError because it is a subclass of
                    // it in Volley; with the order reversed it would get the network_error text.
                    // TimeoutError shares the connection message. A ParseError or any other
                    // VolleyError shows no toast but still reaches tuchOn.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(ForgotActivity.this, getString(R.string.check_internet_problem));

                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(ForgotActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(ForgotActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(ForgotActivity.this, getString(R.string.network_error));

                    } else if (error instanceof ParseError) {

                    }
                }catch (Exception ee){

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
               try {
                    // The JSON holds only mobile_no, so appID is getEnAppVal applied to a string
                    // such as {"mobile_no":"9876543210"}. If getEnAppVal throws, the map is
                    // returned holding mobile_no alone, since that key was put first.
                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("mobile_no", edtNumber.getText().toString().trim());
                    params.put("mobile_no", edtNumber.getText().toString().trim());
                    params.put("appID", new UtilityMethods().getEnAppVal(jsonobj.toString()));
                }catch (Exception e){
                }

                Log.e("Params", "URL " + Constants.URL_FORGOT_PASSWORD + " " + params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // This content type matches the form encoding Volley uses for the getParams map in
                // a POST body.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // A retry count of 0 means a single attempt. If no reply arrives within
        // Constants.KEY_TIME_OUT milliseconds, the request fails with a TimeoutError and goes to
        // the error listener above.
        requestQueue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Only the length of the trimmed text is checked. "98765" is rejected, while "9876543210" or
     * any longer text passes, whatever its characters. Empty or all-space input trims to "" and is
     * caught first. Both failures set the same error and move focus to the field.
     */
    private boolean valid() {
        if (edtNumber.getText().toString().trim().equals("")){
          edtNumber.setError(getString(R.string.valid_registered_mobile));
          edtNumber.requestFocus();
            return false;
        }
        else if (edtNumber.getText().toString().trim().length() < 10){
            edtNumber.setError(getString(R.string.valid_registered_mobile));
            edtNumber.requestFocus();
            return false;
        }
        else return true;
    }
}
