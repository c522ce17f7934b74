/*
 * Gives subclasses a base Application that stores itself in a static field during onCreate, so any
 * code can then reach it and its context. Subclasses supply build details, telemetry and
 * push-notification data, and register their local broadcast receivers.
 */
package com.zalnolin.fmslib;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

/**
 * Base application. The running instance is reachable statically once onCreate has run.
 */
public abstract class FMSApplication extends Application {
    public static final String APP_LOG_TAG = "FMS";

    private static FMSApplication instance;

    public static FMSApplication getInstance() {
        return instance;
    }

    /**
     * Call only after onCreate has run; before that the stored instance is still null.
     */
    public static Context appContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the subclass registers its receivers, so that registration
        // code can already use getInstance and appContext.
        instance = this;
        registerLocalBroadcastReceivers();
    }

    public abstract JSONObject getAdditionalTelemetryInformation();

    public abstract String getApplicationFLAVOR();

    public abstract String getBuildType();

    public abstract String getGitCommit();

    public abstract void registerLocalBroadcastReceivers();

    public abstract JSONObject getPushNotificationAppData();
}
