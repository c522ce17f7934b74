/*
 * Turns a list of pain-type keys into rows that pair the patient-language phrase with the
 * practitioner-language phrase. Both phrases come from the PhraseMapper under the painTypes
 * section. On each getView the parent ListView's checked position decides the look. That row takes
 * a background picked by PainSeverityKeys for the severity supplied at construction, with white
 * text. All other rows take the default pair background and list item colour. Rows are rebuilt
 * from scratch on every call by getPairView, so recycled views are never reused.
 */
package com.brasatia.thumbsup.ui.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;

import java.util.ArrayList;

public class PainTypeListAdapter extends ArrayAdapter<String> {

    Activity activity;
    PhraseMapper phraseMapper;
    /**
     * Severity handed to PainSeverityKeys to select the checked row's background.
     */
    int         severity;

    public PainTypeListAdapter (Activity activity, ArrayList<String> painTypes,
                                PhraseMapper phraseMapper, int severity) {

        // Resource id 0 is never inflated; getPairView creates the row views in code.
        super (activity, 0, painTypes);

        this.activity     = activity;
        this.phraseMapper = phraseMapper;
        this.severity     = severity;
    }

    @Override
    public View getView (int position, View convertView,
                         ViewGroup parent) {

        String painType = getItem (position);

        if (painType != null) {
            // The same key is looked up twice, first for the patient text and then for the
            // practitioner text.
            String patientText = phraseMapper
                    .phrase (PhraseDictionary.CodingKeys.painTypes, painType)
                    .getPatientPhrase ()
                    .getText ();

            String practitionerText = phraseMapper
                    .phrase (PhraseDictionary.CodingKeys.painTypes, painType)
                    .getPractitionerPhrase ()
                    .getText ();

            // Relies on the parent being a ListView. getCheckedItemPosition is -1
            // (INVALID_POSITION) when nothing is checked, so then no row is highlighted.
            if (((ListView) parent).getCheckedItemPosition () == position) {
                convertView = getPairView (patientText,
                                           practitionerText,
                                           ContextCompat
                                                   .getDrawable (activity,
                                                                 new PainSeverityKeys (
                                                                        severity).
                                                    selectedPainTypeBackground ()),
                                           ContextCompat
                                                  .getColor (activity,
                                                             android.R.color.white));
            } else {
                convertView = getPairView (patientText,
                                           practitionerText,
                                           ContextCompat
                                                   .getDrawable (activity,
                                                                 R.drawable
                                                         .ll_words_pair_default),
                                           ContextCompat
                                                  .getColor (activity,
                                                             R.color.listItemColor));
            }
        }

        // A null item leaves convertView untouched and returns it without building a row.
        return convertView;
    }

    /**
     * Assembles a horizontal row of patient text, a thin divider and practitioner text over the
     * supplied background and colour.
     */
    View getPairView (String patientText, String practitionerText,
                      Drawable viewBackground, int textColor) {

        final LinearLayout wordsPair = new LinearLayout (activity);
        wordsPair.setElevation (3);
        wordsPair.setOrientation (LinearLayout.HORIZONTAL);
        // Row fills the width and wraps its height. The side and bottom margins are 5 raw pixels,
        // and only the top margin of 15 is converted from dp.
        wordsPair.setLayoutParams (new LinearLayout.LayoutParams (
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) wordsPair.getLayoutParams ()).
                setMargins (5,
                             FMSDevice.dpToPx (activity, 15),
                             5,
                             5);
        wordsPair.setBackground (viewBackground);

        // Both text views receive the same padding, keeping the two halves symmetric.
        int sidePadding = FMSDevice.dpToPx (activity, 20);
        int verticalPadding = FMSDevice.dpToPx (activity, 10);

        FMSTextView patientView = new FMSTextView (activity);
        FMSTextView practitionerView = new FMSTextView (activity);
        // The shared params give each text view zero width and weight 1, so they divide the space
        // beside the divider equally.
        LinearLayout.LayoutParams textLayoutParams =
                new LinearLayout.LayoutParams (
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.weight = 1;
        patientView.setLayoutParams (textLayoutParams);
        patientView.setPadding (sidePadding, verticalPadding, sidePadding, verticalPadding);
        patientView.setTextColor (textColor);
        // 22 sp scales with the user's font setting.
        patientView.setTextSize (TypedValue.COMPLEX_UNIT_SP, 22);
        patientView.setText (patientText);

        practitionerView.setLayoutParams (textLayoutParams);
        practitionerView.setPadding (sidePadding, verticalPadding, sidePadding, verticalPadding);
        practitionerView.setTextColor (textColor);
        // Only the practitioner text is aligned to the end edge; the patient text keeps the
        // default start alignment.
        practitionerView.setGravity (Gravity.END);
        practitionerView.setTextSize (TypedValue.COMPLEX_UNIT_SP, 22);
        practitionerView.setText (practitionerText);

        View wordsPairDivider = new View (activity);
        // Divider is 1 dp wide and matches the height of the row.
        wordsPairDivider.setLayoutParams (new LinearLayout.LayoutParams (
                FMSDevice.dpToPx (activity, 1),
                ViewGroup.LayoutParams.MATCH_PARENT));
        wordsPairDivider.setBackgroundColor (ContextCompat.
                getColor (activity, R.color.dividerColor));

        // The order of these addView calls fixes the layout order of patient, divider and
        // practitioner.
        wordsPair.addView (patientView);
        wordsPair.addView (wordsPairDivider);
        wordsPair.addView (practitionerView);

        return wordsPair;
    }
}
