/*
 * Sends form-encoded POSTs through the application's Volley request queue, passes the raw reply to
 * the screen's listener and turns failures into toasts. Send builds the request and handles only
 * the error side, Refused handles a parsed reply whose status is not a success, and Pick chains
 * them: a connectivity check, tuchOff on the overlay, a Send, then a single-choice dialog whose
 * choice goes to a Picked callback. The overlay gets tuchOn again on every outcome, but on success
 * that is the listener's job, as Pick shows, while the error path does it inside Send.
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The form request of the screens: a POST with the app's usual headers, one try within 60 s, and
 * the usual error messages, after which the progress overlay is taken away.
 */
public class ServerCall {

    /**
     * Receives the UsertypeModel behind the row the user tapped in Pick's dialog; it is called
     * from the click handler just before the dialog is dismissed.
     */
    public interface Picked {
        void onPicked(UsertypeModel model);
    }

    /**
     * Passes a null afterError, so a failure only shows the toast and calls tuchOn on the overlay.
     */
    public static void Send(Fragment fragment, String url, Map<String, String> params,
                            Response.Listener<String> listener, RelativeLayout overlay) {
        Send(fragment, url, params, listener, overlay, null);
    }

    /**
     * The same, with a step of the screen's own that runs after an error's message.
     */
    public static void Send(final Fragment fragment, String url, final Map<String, String> params,
                            Response.Listener<String> listener, final RelativeLayout overlay, final Runnable afterError) {
        // The success listener is handed to Volley untouched, so a caller's listener must call
        // tuchOn itself; only the error side is handled here.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError is a subclass of NetworkError in Volley, so it has to be
                // tested before the NetworkError branch to get the internet message. Any other
                // VolleyError, such as a parse error, shows no toast. An exception here, for
                // example from getString on a fragment that is no longer attached, is swallowed so
                // that afterError and tuchOn still run.
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(fragment.getActivity(), fragment.getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(fragment.getActivity(), fragment.getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(fragment.getActivity(), fragment.getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(fragment.getActivity(), fragment.getString(R.string.network_error));
                    }
                } catch (Exception e) {
                }
                // Runs the screen's own step before the overlay is released, so that step still
                // sees the overlay in its tuchOff state.
                if (afterError != null) {
                    afterError.run();
                }
                UtilityMethods.tuchOn(overlay);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley encodes the map from getParams as a form body, and this header declares
                // that same encoding to the server.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Zero retries means a timeout reaches the error listener after a single attempt, and the
        // 1.0 backoff multiplier never takes effect.
        MyApplication.getInstance().getReqQueue().add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * A reply that is not a success: status "10" shows the inactive-user popup, any other the
     * server's msg.
     */
    public static void Refused(Context context, JSONObject reply) throws JSONException {
        // Both getString calls throw JSONException when the key is absent, and that exception is
        // passed to the caller rather than caught.
        if (reply.getString("status").equals("10")) {
            UtilityMethods.UserInactivePopup(context);
        } else {
            UtilityMethods.showToast(context, reply.getString("msg"));
        }
    }

    /**
     * Asks the server for a list (items with an id and a name) and lets the user pick one; an
     * empty list shows the "empty" message instead.
     */
    public static void Pick(final Fragment fragment, String url, Map<String, String> params, final String listName,
                            final String idName, final String nameName, final int title, final int empty,
                            final RelativeLayout overlay, final Picked picked) {
        // The check happens before tuchOff, so returning early leaves nothing to undo on the
        // overlay.
        if (!InternetConnection.isInternetAvailable(fragment.getActivity())) {
            UtilityMethods.showInternetDialog(fragment.getActivity());
            return;
        }
        UtilityMethods.tuchOff(overlay);
        Send(fragment, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The list is final so the dialog's click listener can index it after onResponse
                // returns.
                final ArrayList<UsertypeModel> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared as a string. "1" fills the list, "10" shows the inactive
                    // popup, and any other value leaves the list empty, so the empty message
                    // follows (for "10", after the popup).
                    if (jsonObject.getString("status").equals("1")) {
                        JSONArray array = jsonObject.getJSONArray(listName);
                        for (int i = 0; i < array.length(); i++) {
                            UsertypeModel model = new UsertypeModel();
                            // Each item must carry both the idName and nameName keys. A missing
                            // key throws, the catch below stops the loop, and the items read so
                            // far are kept. For example, if the third of three items lacks its
                            // name, two choices are shown.
                            model.setId(array.getJSONObject(i).getString(idName));
                            model.setName(array.getJSONObject(i).getString(nameName));
                            list.add(model);
                        }
                    } else if (jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(fragment.getActivity());
                    }
                } catch (Exception e) {
                }
                // The overlay is released before the toast or dialog, whichever branch follows.
                UtilityMethods.tuchOn(overlay);
                // An empty list here can mean no items, a status other than "1", or a parse
                // failure on the first item.
                if (list.size() == 0) {
                    UtilityMethods.showToast(fragment.getActivity(), fragment.getString(empty));
                    return;
                }
                // The names are built in list order, so the dialog's row index maps straight back
                // to list.get(item).
                CharSequence[] names = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getName();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(title));
                // -1 leaves no row preselected; tapping a row both reports it and closes the
                // dialog.
                builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        picked.onPicked(list.get(item));
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }, overlay);
    }
}
