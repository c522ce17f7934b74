/*
 * Sets up the application process when it starts. It caps concurrent network requests and bitmap
 * cache sizes before the base class initializes, then registers a telemetry analytics consumer and
 * forces the light theme. It also keeps an in-memory map of fragment saved states, keyed by
 * string, that fragments can write to and read back for as long as the application object lives.
 * On low memory it empties the bitmap cache. The remaining overrides return fixed build values,
 * return null, or do nothing.
 */
package com.brasatia.thumbsup.bll;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.zalnolin.fmslib.FMSApplication;
import com.zalnolin.fmslib.analytics.FMSAnalyticsManager;
import com.zalnolin.fmslib.analytics.FMSTelemetryAnalyticsConsumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PCUApplication extends FMSApplication {
    public static String APP_LOG_TAG = "PATIENTCOMM";
    Map<String, Fragment.SavedState> savedStateMap;

    @Override
    public void onCreate() {

        // The map is only created here, so the saved-state accessors throw NullPointerException if
        // they are called before onCreate.
        savedStateMap = new HashMap<>();
        AjaxCallback.setNetworkLimit(3);
        BitmapAjaxCallback.setIconCacheLimit(40);
        BitmapAjaxCallback.setCacheLimit(40);
        // 400 * 400 gives a pixel limit of 160,000, well below the 2,000,000 maximum set next.
        BitmapAjaxCallback.setPixelLimit(400 * 400);
        BitmapAjaxCallback.setMaxPixelLimit(2000000);
        super.onCreate();
        FMSAnalyticsManager.getInstance().register(new FMSTelemetryAnalyticsConsumer());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BitmapAjaxCallback.clearCache();
    }


    public void setFragmentSavedState(String key, Fragment.SavedState savedState) {
        savedStateMap.put(key, savedState);
    }

    public Fragment.SavedState getFragmentSavedState(String key) {
        return savedStateMap.get(key);
    }

    /**
     * Each existing key is given a null value rather than being removed, so the keys stay and get
     * returns null for them. Replacing the value of an existing key does not change the HashMap's
     * structure, so the loop does not throw ConcurrentModificationException.
     */
    public void clearMapStates(){
        for (Map.Entry<String, Fragment.SavedState> entry : savedStateMap.entrySet()) {
            setFragmentSavedState(entry.getKey(),null);
        }
    }

    @Override
    public JSONObject getAdditionalTelemetryInformation() {
        return null;
    }

    @Override
    public String getApplicationFLAVOR() {
        return "production";
    }

    @Override
    public String getBuildType() {
        return "release";
    }

    @Override
    public String getGitCommit() {
        return "badf399";
    }

    @Override
    public void registerLocalBroadcastReceivers() {

    }

    @Override
    public JSONObject getPushNotificationAppData() {
        return null;
    }
}
