/*
 * Loads phrase_order.json once into a shared instance and returns the ordered list of strings
 * stored under a given key.
 */
package com.brasatia.thumbsup.model.language;

import com.zalnolin.fmslib.FMSApplication;
import com.zalnolin.fmslib.FMSLog;
import com.zalnolin.fmslib.FMSUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhraseOrder {

    private static PhraseOrder instance = null;
    private JSONObject jsonObject;

    /**
     * Failures are only logged and leave jsonObject null. The instance is still cached, so the
     * file is not reread and phraseOrderForKey then throws NullPointerException.
     */
    private PhraseOrder() {
        try {
            FMSApplication application = FMSApplication.getInstance();
            String jsonString = FMSUtils.stringFromInputStream(application.getAssets().open("phrase_order.json"));
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            FMSLog.e("Failed to open phrase_order.json", e);
        }
    }

    public static PhraseOrder getInstance() {
        if (instance == null) {
            instance = new PhraseOrder();
        }
        return instance;
    }

    /**
     * A missing key or a non-array value yields an empty list; each element is converted with
     * optString.
     */
    public ArrayList<String> phraseOrderForKey(String key) {
        ArrayList<String> arr = new ArrayList<>();

        JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray != null) {
            for (int i=0; i<jsonArray.length(); i++) {
                arr.add(jsonArray.optString(i));
            }
        }
        return arr;
    }
}
