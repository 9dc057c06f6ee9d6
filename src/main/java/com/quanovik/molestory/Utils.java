/*
 * Static helpers: fastjson parse and serialise wrappers, the SHA-1 fingerprint of this app's first
 * signing certificate, and a string lookup in the activity's manifest meta-data.
 */
package com.quanovik.molestory;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;

public class Utils {

    public static JSONObject getJsonObject(String jsonString)
    {
        return JSONObject.parseObject(jsonString);
    }

    public static String getJsonString(JSONObject root)
    {
        return JSON.toJSONString(root);
    }

    public static String getSignature(Activity act) {
        String signature = "";
        try {
            // If the package lookup fails, the exception is caught and the initial empty signature
            // is returned.
            PackageInfo info = act.getPackageManager().getPackageInfo(act.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first certificate is hashed; any further signers are ignored.
            byte[] cert = info.signatures[0].toByteArray();
            signature = sha1Fingerprint(cert);
            Log.e(SdkMgr.inst().TAG, "getSignature:" + signature);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return signature;
    }

    // SHA1 指纹，形如 AB:CD:...
    private static String sha1Fingerprint(byte[] cert) {
        MessageDigest messageDigest = null;
        StringBuffer fingerprint = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(cert);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++)
            {
                // & binds tighter than |, so each byte becomes a value from 0x100 to 0x1FF. For
                // 0x0A that is "10a"; substring(1, 3) keeps "0a", leading zero included, and
                // uppercasing gives "0A".
                fingerprint.append(Integer.toHexString(0xFF & byteArray[i] | 0x100).substring(1, 3).toUpperCase());
                fingerprint.append(":");
            }
            // Drops the trailing colon: SHA-1's 20 bytes give 20 pairs and 19 colons, 59
            // characters in all.
            return fingerprint.substring(0, fingerprint.length() - 1);
        } catch (Exception e)
        {
            System.out.println(e);
            return "error!";
        }
    }

    public static String getMetaData(Activity act, String key) {
        String value = null;
        try {
            ActivityInfo activityInfo = act.getPackageManager().getActivityInfo(act.getComponentName(), PackageManager.GET_META_DATA);
            // A missing key, or a value not stored as a string, gives null. If the activity has no
            // meta-data, metaData is null and the resulting exception is caught, so null is
            // returned.
            value = activityInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
