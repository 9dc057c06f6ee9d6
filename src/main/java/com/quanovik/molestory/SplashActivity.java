/*
 * Shows a splash on a white background. When the base GameSplashActivity signals that the splash
 * has stopped, it opens MainActivity and finishes itself.
 */
package com.quanovik.molestory;

import android.content.Intent;
import android.graphics.Color;

import com.lijinguc.GameSplashActivity;

public class SplashActivity  extends GameSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent=new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
