/*
 * Reads three device identifiers: the IMEI for a SIM slot, the telephony device id and the
 * ANDROID_ID secure setting. Each getter returns an empty string, never null, when permission is
 * missing, the telephony service is absent, the value is empty, or any exception is thrown, since
 * every catch block is empty.
 */
package taltaria.post.agro.com.taltaria.Utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class DeviceInfo {

    /**
     * deviceID is shared by all three getters; each getter empties it first, so no value read by
     * one call is returned by another.
     */
    @SuppressLint("HardwareIds")
    String deviceID = "";
    /**
     * Needs READ_PHONE_STATE granted at call time. simSlotNumber goes straight to
     * TelephonyManager.getImei(int).
     */
    public String getIMEI(Context mContext, int simSlotNumber ) {
        String deviceImei = "";
        deviceID = "";
        try {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tmgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tmgr != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Only API 26 and above read the IMEI. Below that, deviceID stays empty.
                        deviceID = tmgr.getImei(simSlotNumber); //IMEI
                    }
                }
            }
            // If getImei returned null, isEmpty throws here and the catch makes the method return
            // an empty string.
            if (!deviceID.isEmpty()) {
                deviceImei = deviceID;
            }
        } catch (Exception e) {
        }
        return deviceImei;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId(Context mContext) {
        String deviceId = "";
        deviceID = "";
        try {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {

                TelephonyManager tmgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tmgr != null) {
                    deviceID = tmgr.getDeviceId();//IMEI Number
                }
            }
            if (!deviceID.isEmpty()) {
                deviceId = deviceID;
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId(Context mContext) {
        String androidId = "";
        try {
            // Needs no runtime permission check. A null from getString makes isEmpty throw, which
            // again yields an empty string.
            deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!deviceID.isEmpty()) {
                androidId = deviceID;
            }
        } catch (Exception e) {
        }
        return androidId;
    }
}
