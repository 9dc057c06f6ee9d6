/*
 * Unity's main activity: on create it publishes itself in the static inst and registers with
 * SdkMgr, so SDK callbacks can reach it later without a reference, and callUnity forwards a result
 * string to OnSdkCallback on the Unity object named SdkMgr.
 */
package com.quanovik.molestory;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Hosts the Unity player and hands itself to SdkMgr. Every SDK result reaches Unity through
 * callUnity.
 */
public class MainActivity extends UnityPlayerActivity {
    public static MainActivity inst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
        SdkMgr.inst().setActivity(this);
    }

    public void callUnity(String parms) {
        UnityPlayer.UnitySendMessage("SdkMgr", "OnSdkCallback", parms);
    }
}
