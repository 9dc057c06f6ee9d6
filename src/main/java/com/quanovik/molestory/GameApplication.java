/*
 * Application class that adds nothing to com.lijinguc.GameApplication's startup.
 */
package com.quanovik.molestory;

public class GameApplication extends com.lijinguc.GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
