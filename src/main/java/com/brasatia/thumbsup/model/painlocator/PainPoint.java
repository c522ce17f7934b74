/*
 * Holds one marked pain spot: a screen location fixed at construction, optional type and frequency
 * keys, and a severity that starts at 5. The severity picks the background resource through a
 * severity key, and description builds a short text summary of the point.
 */
package com.brasatia.thumbsup.model.painlocator;

import android.graphics.PointF;

import com.brasatia.thumbsup.model.language.phraseKeys.PainFrequencyKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainTypeKeys;

public class PainPoint {

    PainTypeKeys painType;
    PainFrequencyKeys painFrequency;
    /**
     * Default used until setSeverity is called; getBackground passes it unchanged to the severity
     * key.
     */
    int severity = 5;
    PointF location;

    public PainPoint(PointF location) {
        super();
        this.location = location;
    }

    public int getBackground() {

        return new PainSeverityKeys(severity).pointBackground();
    }

    // Getters and setters
    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public PointF getLocation() {
        return location;
    }


    public PainTypeKeys getPainType() {
        return painType;
    }

    public void setPainType(PainTypeKeys painType) {
        this.painType = painType;
    }

    public PainFrequencyKeys getPainFrequency() {
        return painFrequency;
    }

    public void setPainFrequency(PainFrequencyKeys painFrequency) {
        this.painFrequency = painFrequency;
    }


    public String description() {
        StringBuilder descriptionStringBuilder = new StringBuilder();
        // A missing type is written as the text null, so a new point gives "Type: null;severity:
        // 5;location: " followed by the location's own text and a semicolon.
        descriptionStringBuilder.append("Type: ").append(painType == null ? null : painType.getRawValue()).append(";");
        descriptionStringBuilder.append("severity: ").append(severity).append(";");
        descriptionStringBuilder.append("location: ").append(location).append(";");
        return descriptionStringBuilder.toString();
    }

    enum CodingKeys {
        painType,
        severity,
        location,
        frequency
    }

}
