/*
 * Provides static UI helpers and instance methods that depend on a native library. The static
 * helpers show or hide a click-swallowing overlay, show toasts, alerts and a dismissible snackbar,
 * and log the user out through a dialog. The class's static initializer loads "native-lib", so the
 * library must be loadable even when only a static helper is called. The instance methods fetch
 * keyed values from native code and use the "AppProject" value as the AES key. Encryption swaps
 * the Base64 characters '+' and '/' for '_' and '-', and decryption reverses that swap; every
 * failure yields "".
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Activity.LoginActivity;
import taltaria.post.agro.com.taltaria.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;

public class UtilityMethods {
    /**
     * VISIBLE plus an empty click listener makes the overlay consume taps, so views beneath it
     * receive none.
     */
    public static void tuchOff(RelativeLayout rl){
        if(rl != null) {
            rl.setVisibility(View.VISIBLE);
            rl.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
        }
    }

   /**
    * GONE removes the overlay from layout, which lets touches reach the views below again.
    */
   public static void tuchOn(RelativeLayout rl){
        if(rl != null) {
            rl.setVisibility(View.GONE);
            rl.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
        }
   }

    public static void showToast(Context context, String message) {
        // Any exception from creating or showing the toast is swallowed, so callers never fail
        // because of it.
        try{
            Toast toast= Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();}
        catch(Exception ed){
        }

    }

    public static void showInternetDialog(Context context){
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No Internet Connection")
                .setContentText("Check your internet connection and try again.")
                .show();
    }

    /**
     * On OK, the user's session is cleared and LoginActivity opens as a fresh task. Dismissing the
     * dialog without pressing OK changes nothing.
     */
    public static void UserInactivePopup(final Context context){
        final SessionManager mSessionManager=new SessionManager(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.something_went_wrong);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With remember-me on, only the listed user keys are blanked, so
                        // KEY_REMEMBER_ME and any other stored keys survive. Otherwise every
                        // stored key is removed.
                        if(mSessionManager.getStringData("KEY_REMEMBER_ME").equals("true")){
                            mSessionManager.putStringData("USER_ID","");
                            mSessionManager.putStringData("USER_CATEGORY_ID","");
                            mSessionManager.putStringData("USER_FULLNAME","");
                            mSessionManager.putStringData("USER_DISTRICT","");
                            mSessionManager.putStringData("USER_TALUKA","");
                            mSessionManager.putStringData("USER_LOCATION","");
                            mSessionManager.putStringData("USER_LATITUDE","");
                            mSessionManager.putStringData("USER_LONGITUDE","");
                            mSessionManager.putStringData("USER_PROFILE","");
                            mSessionManager.putStringData("USER_LANGUAGE_CODE","");
                            mSessionManager.putStringData("USER_GROUP_TYPE","");
                            mSessionManager.putStringData("OTP_TIME","");
                        }
                        else{
                            mSessionManager.removeAll();
                        }
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK
                        // drops the existing back stack so Back cannot return to the logged-in
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    static {
         // Runs once when the class is first initialized; the native methods below cannot be
         // called before it.
         System.loadLibrary("native-lib");
    }

    public String getAppValues(String key){
        return getAppKvalues(key);
    }

    public native String getAppKvalues(String key);


    public String getEnAppVal(String input) {
        try {
            AESEncDec encDec = new AESEncDec();
            input = encDec.encryptPlainTextWithRandomIV(input, getAppValues("AppProject"));
            // Example: "a+b/c" becomes "a_b-c"; getDecryptval maps the characters back before
            // decrypting.
            input = input.replace('+', '_').replace('/', '-');
            return input;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Performs exactly the same steps as getEnAppVal.
     */
    public String getEncryptVal(String input) {
        try {
            AESEncDec encDec = new AESEncDec();
            input = encDec.encryptPlainTextWithRandomIV(input, getAppValues("AppProject"));
            input = input.replace('+', '_').replace('/', '-');
            return input;
        } catch (Exception e) {
            return "";
        }
    }


    public String getDecryptval(String input) {
        try {
            AESEncDec decDec = new AESEncDec();
            // The swap back must come before decryption; otherwise '_' and '-' would reach the
            // decoder unchanged.
            input = decDec.decryptCipherTextWithRandomIV(input.replace('_', '+').replace('-', '/'), getAppValues("AppProject"));
            return input;
        } catch (Exception e) {
            return "";
        }
    }


    public static void showSnackbar(final View rootView, String msg, int duration) {
        // Declared final so the OK action's listener can dismiss this same snackbar.
        final Snackbar snackbar = Snackbar.make(rootView, msg, duration);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

}
