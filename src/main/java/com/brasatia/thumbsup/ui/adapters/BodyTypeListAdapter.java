/*
 * Displays an array of BodyType values as list rows, each labelled with the patient language's
 * phrase for that body type, or with the value's string form when that language has no phrase
 * dictionary. Recycled row views keep their label in a ViewHolder stored as the view's tag. The
 * first row drawn whose string form equals the optional preselected body type is recorded as the
 * selected position. That row is painted with a fixed selected colour, and every other row gets
 * the selector drawable.
 */
package com.brasatia.thumbsup.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;

public class BodyTypeListAdapter extends ArrayAdapter<BodyType> {

    Context mContext;
    /**
     * Optional preselected value, compared to items by toString, so matching depends only on the
     * string forms.
     */
    BodyType selectedBodyType;

    /**
     * Row to highlight, -1 until getView meets a matching item; after it is set, later matches
     * leave it unchanged.
     */
    private int selectedItem = -1;

    public BodyTypeListAdapter (Context context, BodyType[] items) {
        super (context, R.layout.select_language_list_item, items);
        this.mContext = context;
    }

    public BodyTypeListAdapter (Context context, BodyType[] items, BodyType selectedBodyType) {
        super (context, R.layout.select_language_list_item, items);
        this.mContext = context;
        this.selectedBodyType = selectedBodyType;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Casting requires the adapter to be built with an Activity context; any other Context
            // type throws ClassCastException here.
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater ();
            convertView = layoutInflater.inflate (
                    R.layout.select_language_list_item, parent, false);
            viewHolder = new ViewHolder ();
            viewHolder.label = convertView.findViewById (
                    R.id.tv_item_language_list);
            convertView.setTag (viewHolder);
        } else {
            // Reused views already carry their holder, which avoids another findViewById per row.
            viewHolder = (ViewHolder) convertView.getTag ();
        }

        BodyType bodyType = getItem (position);
        Language patientLanguage = PreferenceKeys.getPatientLanguage ();

        if (bodyType != null) {
            try {
                // The body type's string form is the key into the bodyTypePhrases section of the
                // patient language's dictionary.
                viewHolder.label.setText (patientLanguage.phraseDictionary ().phrase (
                        PhraseDictionary.CodingKeys.bodyTypePhrases, bodyType.toString ()));
            } catch (Language.MissingPhraseDictionaryException e) {
                viewHolder.label.setText (bodyType.toString ());

                e.printStackTrace ();
            }
        }

        // Example: with the preselected value equal to the item at position 3, the first getView
        // for position 3 sets selectedItem to 3, and the -1 check keeps any later row from taking
        // it.
        if (this.selectedItem == -1 && bodyType != null && selectedBodyType != null &&
                bodyType.toString ().equals (selectedBodyType.toString ())) {
            this.selectedItem = position;
        }

        // Runs for every row because a recycled view may still carry the highlight from the
        // position it showed before.
        highlightItem (position, convertView);

        return convertView;
    }

    private void highlightItem (int position, View convertView) {
        if (position == selectedItem) {
            convertView.setBackgroundColor (mContext.getResources ().
                    getColor (R.color.listItemBackgroundColorSelected));
        } else {
            convertView.setBackground (mContext.getResources ().
                    getDrawable (R.drawable.language_item_selector));
        }
    }

    class ViewHolder {
        TextView label;
    }
}
