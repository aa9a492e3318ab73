package com.example.alhuigou;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the helpers that have none of their own (SystemUtils).
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
