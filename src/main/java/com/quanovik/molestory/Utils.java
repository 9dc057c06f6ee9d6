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
        JSONObject object = JSONObject.parseObject(jsonString);
        return object;
    }

    public static String getJsonString(JSONObject root)
    {
        String value = JSON.toJSONString(root);
        return value;
    }

    /**
     * Returns the colon-separated SHA1 fingerprint of the first signing certificate, or "" if the
     * package is not found.
     */
    public static String getSignature(Activity act) {
        String newStr = "";
        try {
            PackageInfo info = act.getPackageManager().getPackageInfo(act.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            newStr = encryptionMD5(cert);
            Log.e(SdkMgr.inst().TAG, "getSignature:" + newStr);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return newStr;
    }

    // SHA1 指纹，形如 AB:CD:...
    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            // & binds before |, so (0xFF & b) clears the sign and | 0x100 forces three hex digits.
            // substring(1,3) then keeps the last two. For example, 0x0A becomes "10a", which
            // becomes "0A".
            for (int i = 0; i < byteArray.length; i++)
            {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i] | 0x100).substring(1, 3).toUpperCase());
                md5StrBuff.append(":");
            }
            // Drops the trailing colon. The 20 bytes of SHA1 give 40 hex digits plus 19 colons, 59
            // chars in all.
            String newStr = md5StrBuff.substring(0, md5StrBuff.length() - 1);
            return newStr;
        } catch (Exception e)
        {
            System.out.println(e);
            // A failure returns "error!" instead of throwing.
            return "error!";
        }
    }

    /**
     * Reads meta-data from this activity's manifest entry. The result is null when the key or the
     * whole meta-data block is absent, since the resulting exception is caught.
     */
    public static String getMetaData(Activity act, String key) {
        String token = null;
        try {
            ActivityInfo activityInfo = act.getPackageManager().getActivityInfo(act.getComponentName(), PackageManager.GET_META_DATA);
            token = activityInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

}
