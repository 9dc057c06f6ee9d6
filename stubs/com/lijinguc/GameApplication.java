// Stand-in for the union SDK: its base application keeps the app context for Extend's settings.
package com.lijinguc;

import android.app.Application;

public class GameApplication extends Application {
    static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
