/*
 * Shows one category of phrases as tappable rows, each pairing patient-language text with
 * practitioner-language text around an emoji, an icon or a divider. The type string must be set
 * before the view is created. It picks the keys from PhraseOrder, the coding group, the title, the
 * row background and the bar color. customizeLocalizations keeps the header row at child 0,
 * rebuilds every phrase row after it, then reattaches click listeners and reselects the row that
 * was selected before. A tap on a row whose composed key "type.tag" has no sub-order toggles its
 * selection; otherwise a new picker of that composed type is pushed. The type and the selected
 * child indices go through the saved-instance bundle so they survive recreation.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.FMSLog;
import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSFragmentActivity;
import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.PhraseOrder;
import com.brasatia.thumbsup.model.language.Translation;
import com.brasatia.thumbsup.model.language.phraseKeys.IFeelPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.INeedPhraseKeys;

import java.util.ArrayList;
import java.util.Objects;

public class PCUPhrasePickerFragment extends PCUBaseFragment {

    TextView btnDone;
    /**
     * Inflated once and handed back on later onCreateView calls, so the rows built into it stay in
     * place when the view is asked for again.
     */
    View mInflateView;
    LinearLayout linearLayoutContainer;
    /**
     * Category key, either a plain coding key name or a composed "parent.tag" string set by a row
     * tap; getTitle, getCodingType, getBackground and getBackgroundColor call equals on it, so it
     * must be non-null before onViewCreated.
     */
    String type;

    public void setType (String type) {
        this.type = type;
    }

    public String getType () {
        return type;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Skipping inflation on a repeat call keeps the existing container and its rows rather
        // than an empty layout.
        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.i_feel_fragment_layout, container, false);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The type has to be restored here, before getBackgroundColor and customizeLocalizations
        // read it a few lines below.
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            setType(savedInstanceState.getString("type"));
        }

        // Child 0 of this container is the language header row from the layout; every later child
        // is a phrase row built by getPairView.
        linearLayoutContainer = mInflateView.findViewById(R.id.ll_feel_container);

        int backgroundColor = getResources().getColor(getBackgroundColor());
        int whiteColor = FMSUtils.webColor("#ffffff");
        // Passes white, the dark color for this type, and white to the base class's navigation bar
        // setup.
        configureNavigationBars(whiteColor, backgroundColor, whiteColor);

        customizeLocalizations();

        // The saved selection is restored once customizeLocalizations has built the phrase rows.
        if (savedInstanceState != null) {
            // On a recreated view the rebuilt rows start unselected, so the selection
            // customizeLocalizations carried over is empty and these saved indices are what select
            // the row again.
            restoreSelectedItems(savedInstanceState);
        }
    }

    @Override
    protected void customizeLocalizations() {
        super.customizeLocalizations();

        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        Language practitionerLanguage = PreferenceKeys.getPractitionerLanguage();
        // The header labels are set before the mapper check, so they update even when no mapper is
        // available.
        setupLanguageLabels(patientLanguage.getTitle(), practitionerLanguage.getTitle());

        PhraseMapper map = CommunicatorManager.getInstance().getPhraseMapper();

        // Without a mapper the title and the rows stay as they are.
        if (map == null) return;
        setTitle(getTitle(map).toUpperCase());

        // Keys come in display order for this type; an empty list leaves only the header row.
        ArrayList<String> keys = getKeys();

        // Keep only the language header row before rebuilding the phrase rows, and the selected
        // row's index to select it again once they are rebuilt.
        Bundle selection = new Bundle();
        // Indices are child positions counted with the header, so they stay valid only because the
        // rows are rebuilt from the same keys in the same order; for example a selected first
        // phrase row is saved as 1.
        selection.putIntegerArrayList("selectedItems", getSelectedArrayList());
        // The header is held by reference and re-added, so it lands at index 0 again and keeps the
        // labels setupLanguageLabels gave it.
        if (linearLayoutContainer != null && linearLayoutContainer.getChildCount() > 1) {
            View header = linearLayoutContainer.getChildAt(0);
            linearLayoutContainer.removeAllViews();
            linearLayoutContainer.addView(header);
        }

        for (int i=0; i < keys.size(); i++) {
            String key = keys.get(i);

            Translation translation = map.phrase(getCodingType(), key);
            String emoji = null;
            Drawable drawable = null;

            // The iFeel type gets an emoji, the iWantToSee type gets neither and so a divider, and
            // any other type gets an icon from INeedPhraseKeys.
            boolean isIFeel = Objects.equals(getType(), PhraseDictionary.CodingKeys.iFeelPhrases.toString());

            if (isIFeel) {
                emoji = IFeelPhraseKeys.emojiForKey(key);
            } else {
                if (!Objects.equals(getType(), PhraseDictionary.CodingKeys.iWantToSeePhrases.toString())) {
                    drawable = INeedPhraseKeys.drawableForKey(key);
                }
            }
            View row = getPairView(translation.getPatientPhrase().getText(), translation.getPractitionerPhrase().getText(), emoji, drawable);

            // getPairView gives every row margins of 5 px at the sides and bottom and 15 dp on
            // top; only the first phrase row has them cleared to zero.
            if (i == 0) {
                ((LinearLayout.LayoutParams) row.getLayoutParams()).setMargins(0,0, 0, 0);
            }
            // The click listener reads this tag to form the composed key, so a row tagged k under
            // type t opens or toggles t.k.
            row.setTag(key);
            linearLayoutContainer.addView(row);
        }

        // The rows were just recreated, so listeners and the selection must be set again.
        setListeners();
        // Reselects whatever was selected before the rows were removed.
        restoreSelectedItems(selection);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("type", type);
        // Stores child indices, header included in the count, which restoreSelectedItems reads
        // back in ascending order.
        outState.putIntegerArrayList("selectedItems", getSelectedArrayList());
    }

    /**
     * Walks the children once, moving a cursor through the saved ascending index list, and stops
     * when the list is used up. For example, a saved list [2] with four children selects child 2
     * only; a row already selected stays so. Indices past the last child are ignored.
     */
    void restoreSelectedItems (Bundle bundle) {
        if (bundle.containsKey("selectedItems")) {
            ArrayList<Integer> selectedIndices = bundle.getIntegerArrayList("selectedItems");

            if (selectedIndices != null && selectedIndices.size() > 0) {
                if (linearLayoutContainer != null && linearLayoutContainer.getChildCount() > 0) {
                    int cursor = 0;
                    for (int i=0; i < linearLayoutContainer.getChildCount(); i++) {
                     // The list is unboxed for the comparison, and matching works only because the
                     // indices are ascending, as getSelectedArrayList writes them.
                     if (selectedIndices.get(cursor) == i) {
                         View view = linearLayoutContainer.getChildAt(i);
                         if (!view.isSelected()) viewSelected(view);
                         cursor++;

                         // Stopping as soon as the list is used up keeps get(cursor) from reading
                         // past its end.
                         if (cursor == selectedIndices.size()) return;
                     }
                    }
                }
            }
        }
    }

    /**
     * Collects the indices of selected children in ascending order; the list is empty when nothing
     * is selected or the container is missing.
     */
    ArrayList<Integer> getSelectedArrayList () {
        ArrayList<Integer> selectedIndices = new ArrayList<>();

        if (linearLayoutContainer != null && linearLayoutContainer.getChildCount() > 0) {
            for (int i=0; i < linearLayoutContainer.getChildCount(); i++) {
                View view = linearLayoutContainer.getChildAt(i);

                if (view.isSelected()) {
                    selectedIndices.add(i);
                }
            }
        }

        return selectedIndices;
    }

    /**
     * Child 0 of the header gets the patient language and every later TextView child gets the
     * practitioner language; for header children [text, divider, text] the first reads the patient
     * language, the divider is skipped and the third reads the practitioner language.
     */
    void setupLanguageLabels (String patientLanguage, String practitionerLanguage) {
        if (linearLayoutContainer != null && linearLayoutContainer.getChildCount() > 0) {
            // The header row is cast to LinearLayout, so the layout's first child must be one.
            LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(0);

            if (linearLayout != null && linearLayout.getChildCount() > 0) {
                String label = patientLanguage;

                for (int i=0; i < linearLayout.getChildCount(); i++) {
                    View subView = linearLayout.getChildAt(i);

                    if (subView instanceof TextView) {
                        if (i == 0) {
                            label = patientLanguage;
                        } else {
                            label = practitionerLanguage;
                        }
                        ((TextView)linearLayout.getChildAt(i)).setText(label);
                    }
                }
            }
        }
    }

    /**
     * Starts at 1 so the header row gets no listener; each phrase row is cast to LinearLayout,
     * which getPairView always returns.
     */
    void setListeners() {
        if (linearLayoutContainer != null && linearLayoutContainer.getChildCount() > 1) {
            for (int i=1; i < linearLayoutContainer.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(i);

                if (linearLayout != null) {
                    linearLayout.setOnClickListener(view -> {
                        String key = type + "." + view.getTag();
                        FMSLog.e(key);

                        // A composed key with no order list of its own is a leaf phrase and is
                        // toggled; one that has an order list opens a nested picker listing those
                        // keys.
                        if(PhraseOrder.getInstance().phraseOrderForKey(key).isEmpty()) {
                            viewSelected(view);
                        } else {
                            PCUPhrasePickerFragment fragment = new PCUPhrasePickerFragment();
                            fragment.setType(key);

                            getNavigationController().push(fragment, true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Toggles the row; selecting clears every other phrase row from index 1 on, so at most one
     * phrase row stays selected, while deselecting touches only the tapped row.
     */
    void viewSelected (View view) {
        if(view.isSelected()) {
            view.setSelected(false);
            if(view instanceof LinearLayout) {
                // Text goes black when a row is unselected and white when it is selected.
                setTextColorForChildTextView((LinearLayout) view, Color.BLACK);
            }
        } else {
            view.setSelected(true);
            if(view instanceof LinearLayout) {
                setTextColorForChildTextView((LinearLayout) view, Color.WHITE);
            }

            for (int i = 1; i < linearLayoutContainer.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(i);
                if (linearLayout != null && !linearLayout.equals(view)) {
                    linearLayout.setSelected(false);
                    setTextColorForChildTextView(linearLayout, Color.BLACK);
                }
            }
        }
    }

    /**
     * Only direct TextView children change color; an ImageView or a divider in the middle is left
     * as it is.
     */
    void setTextColorForChildTextView (LinearLayout linearLayout, int color) {
        if (linearLayout != null) {
            for (int i=0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof TextView) {
                    ((TextView)linearLayout.getChildAt(i)).setTextColor(color);
                }
            }
        }
    }

    /**
     * Builds one row from patient text, a middle element, and right-aligned practitioner text.
     */
    View getPairView(String patientText, String practitionerText, String emoji, Drawable drawable) {
        View middleView = null;

        FMSFragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            FMSLog.e("activity is null");
        }

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setElevation(3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).setMargins(5, FMSDevice.dpToPx(activity, 15), 5 ,5);
        linearLayout.setBackground(ContextCompat.getDrawable(activity, getBackground()));
        linearLayout.setClickable(true);

        int horizontalPadding = FMSDevice.dpToPx(activity, 20);

        int verticalPadding = FMSDevice.dpToPx(activity, 10);

        FMSTextView patientTextView = new FMSTextView(activity);
        FMSTextView practitionerTextView = new FMSTextView(activity);

        // Width 0 with weight 1 on both text views splits whatever the middle element leaves
        // equally between patient and practitioner text; this one params object is shared by both
        // views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        patientTextView.setLayoutParams(params);
        patientTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        patientTextView.setTextColor(Color.BLACK);
        patientTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        patientTextView.setText(patientText);

        practitionerTextView.setLayoutParams(params);
        practitionerTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        practitionerTextView.setTextColor(Color.BLACK);
        // END gravity right-aligns the practitioner text within its half.
        practitionerTextView.setGravity(Gravity.END);
        practitionerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        practitionerTextView.setText(practitionerText);

        // Middle element: emoji text, icon, or a plain divider line
        if (emoji != null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 0 lets the emoji or icon take only its wrapped width, outside the weighted
            // split.
            params.weight = 0;
            FMSTextView optionalView = new FMSTextView(activity);
            middleView = optionalView;
            optionalView.setLayoutParams(params);
            optionalView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            optionalView.setTextColor(Color.BLACK);
            optionalView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
            optionalView.setText(emoji);
        } else if (drawable != null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 0;
            ImageView imageView = new ImageView(activity);
            middleView = imageView;
            imageView.setLayoutParams(params);
            imageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            imageView.setImageDrawable(drawable);
        } else {
            middleView = new View(activity);
            // The divider is 1 dp wide and as tall as the row.
            middleView.setLayoutParams(new LinearLayout.LayoutParams(FMSDevice.dpToPx(activity, 1), ViewGroup.LayoutParams.MATCH_PARENT));
            middleView.setBackgroundColor(ContextCompat.getColor(activity, R.color.dividerColor));
        }

        linearLayout.addView(patientTextView);
        linearLayout.addView(middleView);
        linearLayout.addView(practitionerTextView);

        return linearLayout;
    }

    /**
     * The title uses the patient side of the front-page phrase; any type other than the iFeel or
     * iWantToSee key, composed ones included, gets the iNeed title.
     */
    public String getTitle (PhraseMapper map) {
        if (type.equals(PhraseDictionary.CodingKeys.iFeelPhrases.toString())) {
            return map.phrase(PhraseDictionary.CodingKeys.communicatorFrontPageUI, "iFeel").getPatientPhrase().getText();
        } else if (type.equals(PhraseDictionary.CodingKeys.iWantToSeePhrases.toString())) {
            return map.phrase(PhraseDictionary.CodingKeys.communicatorFrontPageUI, "iWantToSee").getPatientPhrase().getText();
        } else {
            return map.phrase(PhraseDictionary.CodingKeys.communicatorFrontPageUI, "iNeed").getPatientPhrase().getText();
        }
    }

    /**
     * customizeLocalizations iterates this list to build rows in order.
     */
    public ArrayList<String> getKeys () {
        return PhraseOrder.getInstance().phraseOrderForKey(type);
    }

    /**
     * Same fallback as getTitle: any type other than the two named keys maps to the iNeed group
     * for phrase lookups.
     */
    public PhraseDictionary.CodingKeys getCodingType () {
        if (type.equals(PhraseDictionary.CodingKeys.iFeelPhrases.toString())) {
            return PhraseDictionary.CodingKeys.iFeelPhrases;
        } else if (type.equals(PhraseDictionary.CodingKeys.iWantToSeePhrases.toString())) {
            return PhraseDictionary.CodingKeys.iWantToSeePhrases;
        } else {
            return PhraseDictionary.CodingKeys.iNeedPhrases;
        }
    }

    /**
     * Returns a drawable resource id that getPairView applies as each row's background.
     */
    public int getBackground () {
        if (type.equals(PhraseDictionary.CodingKeys.iFeelPhrases.toString())) {
            return R.drawable.ll_words_pair_selector_ifeel;
        } else if (type.equals(PhraseDictionary.CodingKeys.iWantToSeePhrases.toString())) {
            return R.drawable.ll_words_pair_selector_iwant;
        } else {
            return R.drawable.ll_words_pair_selector_ineed;
        }
    }

    /**
     * Returns a color resource id that onViewCreated resolves for the navigation bars.
     */
    public int getBackgroundColor () {
        if (type.equals(PhraseDictionary.CodingKeys.iFeelPhrases.toString())) {
            return R.color.iFeelBGColorDark;
        } else if (type.equals(PhraseDictionary.CodingKeys.iWantToSeePhrases.toString())) {
            return R.color.iWantToSeeBGColorDark;
        } else {
            return R.color.iNeedBGColorDark;
        }
    }
}
