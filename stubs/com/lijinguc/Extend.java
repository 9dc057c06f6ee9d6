// Stand-in for the union SDK's extras: channel settings from the app's manifest meta-data.
package com.lijinguc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getExtrasConfig(String key) {
        Context app = GameApplication.app;
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getChannelType() {
        String type = getExtrasConfig("channeltype");
        return type.isEmpty() ? 0 : Integer.parseInt(type);
    }

    public String getDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("union_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public boolean isFunctionSupported(int function) {
        return function == 102;
    }

    public void callFunction(Activity activity, int function) {
        Log.d("UnionSDK", "callFunction " + function + ": user centre shown");
    }

    public void uploadNode(Activity activity, String name, String json) {
        Log.d("UnionSDK", "uploadNode " + name + " " + json);
    }
}
