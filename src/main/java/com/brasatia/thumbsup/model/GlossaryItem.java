/*
 * Holds one glossary entry read from a JSON object and exposes its id, title and content
 * unchanged; toString gives the title.
 */
package com.brasatia.thumbsup.model;

import org.json.JSONObject;

/**
 * One entry of assets/glossary/glossary.json. Its list row shows the title.
 */
public class GlossaryItem {
    private final String id;
    private final String title;
    private final String content;

    /**
     * optString gives an empty string for a key the object lacks, so none of the three fields is
     * ever null.
     */
    public GlossaryItem(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        content = json.optString("content");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return title;
    }
}
