/*
 * Displays an array of Language objects as list rows. Each label is the language's title or, when
 * a phrase key was supplied, that language's own miscellaneous phrase for the key, falling back to
 * the title if the language lacks a phrase dictionary. Rows reuse recycled views through a
 * tag-held ViewHolder. The highlighted row is either the first drawn whose title matches the
 * preselected language or a position set through setSelectedItem. It gets a fixed selected colour,
 * while other rows use the selector drawable.
 */
package com.brasatia.thumbsup.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;

public class LanguageListAdapter extends ArrayAdapter<Language> {

    Context mContext;
    /**
     * Miscellaneous phrase key; when null every row shows the language title instead.
     */
    String key;
    /**
     * Optional preselected language, matched to items by title only.
     */
    Language selectedLanguage;

    /**
     * Position to highlight, -1 until title matching or setSelectedItem assigns it.
     */
    private int selectedItem = -1;

    public LanguageListAdapter (Context context, Language[] languages) {
        super (context, R.layout.select_language_list_item, languages);
        this.mContext = context;
    }

    public LanguageListAdapter (Context context, Language[] languages, String key) {
        super (context, R.layout.select_language_list_item, languages);
        this.mContext = context;
        this.key = key;
    }

    public LanguageListAdapter (Context context, Language[] languages, String key,
                                    Language selectedLanguage) {
        super (context, R.layout.select_language_list_item, languages);
        this.mContext = context;
        this.key = key;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The cast means the context passed in must be an Activity, or inflation fails with
            // ClassCastException.
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater ();
            convertView = layoutInflater.inflate (
                    R.layout.select_language_list_item, parent, false);
            viewHolder = new ViewHolder ();
            viewHolder.label = convertView.findViewById (
                    R.id.tv_item_language_list);
            convertView.setTag (viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag ();
        }

        Language language = getItem (position);

        if (language != null) {
            // With a key, each row shows the same phrase looked up in that row's own language, so
            // the labels differ per language.
            if (key != null) {
                try {
                    viewHolder.label.setText (language.phraseDictionary ().phrase (
                            PhraseDictionary.CodingKeys.miscellaneousPhrases, key));
                } catch (Language.MissingPhraseDictionaryException e) {
                    // Missing dictionary falls back to the title so the row is never left blank.
                    viewHolder.label.setText (language.getTitle ());

                    e.printStackTrace ();
                }
            } else {
                viewHolder.label.setText (language.getTitle ());
            }
        }

        // Matching runs only while selectedItem is still -1, so the first matching position drawn
        // is kept.
        if (this.selectedItem == -1 && language != null && selectedLanguage != null &&
                language.getTitle ().equals (selectedLanguage.getTitle ())) {
            this.selectedItem = position;
        }

        // Applied on every call because a recycled view can arrive with another row's background.
        highlightItem (position, convertView);

        return convertView;
    }

    private int dpToPx (int dp) {
        return (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources ().getDisplayMetrics ());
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

    /**
     * Sets the highlighted row directly; the change shows when rows are next drawn, and any value
     * other than -1 stops getView's title matching from replacing it.
     */
    public void setSelectedItem (int selectedItem) {
        this.selectedItem = selectedItem;
    }

    class ViewHolder {
        TextView label;
    }
}
