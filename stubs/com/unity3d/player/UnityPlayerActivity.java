// Stand-in for the Unity engine: the activity that hosts the player. No engine runs here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
