/*
 * Lets the user choose how often a pain point hurts from a single-choice list, then passes the
 * updated point back and closes. The host calls setPainPoint before the view is built, because
 * initList reads the point's severity and current frequency; the list and navigation bar are built
 * only when the phrase mapper is loaded. Tapping a row stores the chosen frequency key on the
 * point, reports the point to the result listener if one is set, and dismisses.
 * onSaveInstanceState records location, severity and the checked index so that
 * restorePainPointInstance can rebuild the point in a new instance.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolin.fmslib.ui.FMSBarButtonItem;
import com.zalnolin.fmslib.ui.FMSDebouncingOnClickListener;
import com.zalnolin.fmslib.ui.FMSFragment;
import com.zalnolin.fmslib.ui.FMSFragmentActivity;
import com.zalnolin.fmslib.ui.FMSNavigationBar;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.PhraseOrder;
import com.brasatia.thumbsup.model.language.phraseKeys.PainFrequencyKeys;
import com.brasatia.thumbsup.model.painlocator.PainPoint;
import com.brasatia.thumbsup.ui.adapters.PainFrequencyListAdapter;
import com.brasatia.thumbsup.ui.view.PainMeasuringView;

import java.util.ArrayList;

public class PCUFrequencyOfPainFragment extends FMSFragment implements PainMeasuringView.OnChangeListener {

    ListView mListView;
    /**
     * Set by the host or rebuilt from saved state. It is shared with the result listener, which
     * receives this same object.
     */
    PainPoint painPoint;

    // Save State Constants
    public final String kSavedSeverity = "ppSeverity";
    public final String kSavedLocationX = "ppLocationX";
    public final String kSavedLocationY = "ppLocationY";
    public final String kSavedCheckedType = "ppCheckedType";
    public final String kSavedCheckedFrequency = "ppCheckedFrequency";

    /**
     * The inflated view is kept across view recreations and handed back instead of inflating
     * again.
     */
    private View mInflateView;
    PCUFrequencyOfPainResultListener resultListener;

    public interface PCUFrequencyOfPainResultListener {
        void onPainPointSave(PainPoint painPoint);
    }

    public void setResultListener(PCUFrequencyOfPainResultListener resultListener){
        this.resultListener = resultListener;
    }

    public void setPainPoint(PainPoint painPoint) {
        this.painPoint = painPoint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.frequency_of_pain_fragment, container, false);
        } else {
            // A reused view must be detached from its old parent first, because Android refuses to
            // add a view that already has a parent.
            if (mInflateView.getParent() != null) {
                ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
            }
        }
        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhraseMapper phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();

        // Restoring happens before initList, which reads the point's severity and frequency.
        if (savedInstanceState != null) {
            restorePainPointInstance(savedInstanceState);
        }

        if (null != phraseMapper) {
            initNavigationBar(phraseMapper);
            initList(phraseMapper);
        }
    }


    private void restorePainPointInstance(Bundle savedInstanceState) {

        // A point this instance still holds, as it does across a configuration change, is kept.
        if (painPoint == null && savedInstanceState.containsKey(kSavedLocationX) && savedInstanceState.containsKey(kSavedLocationY)) {

            PointF point = new PointF(savedInstanceState.getFloat(kSavedLocationX),
                    savedInstanceState.getFloat(kSavedLocationY));

            painPoint = new PainPoint(point);

            painPoint.setSeverity(savedInstanceState.getInt(kSavedSeverity));

            // -1 marks that no row was checked. Any other index selects a key from
            // PainFrequencyKeys.allKeys().
            if (savedInstanceState.getInt(kSavedCheckedFrequency) != -1) {
                painPoint.setPainFrequency(new PainFrequencyKeys(PainFrequencyKeys.allKeys().get(savedInstanceState.getInt(kSavedCheckedFrequency))));
            } else {
                painPoint.setPainFrequency(null);
            }

        }
    }


    public void initNavigationBar(PhraseMapper phraseMapper) {

        FMSFragmentActivity activity = getFragmentActivity();

        FMSNavigationBar navigationBar = mInflateView.findViewById(R.id.navigationBar);
        ArrayList<FMSBarButtonItem> items = new ArrayList<>();
        // Cancel dismisses without calling the result listener, so the host receives nothing.
        FMSBarButtonItem cancelBarItem = new FMSBarButtonItem(activity,
                phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI, "cancel").getPatientPhrase().getText(),
                new FMSDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        dismiss(true,null);

                    }
                });

        items.add(cancelBarItem);
        navigationBar.setRightItems(items);


        // The title uses the patient-language phrase.
        setTitle(phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "painFrequencyLabel").getPatientPhrase().getText());
    }

    /**
     * OnChangeListener
     */
    @Override
    public void onChange() {
        // Redraws the rows when the measuring view reports a change, as long as the list has been
        // built.
        if(mListView.getAdapter() !=null) {
            ((PainFrequencyListAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    public void initList(PhraseMapper phraseMapper) {

        mListView = mInflateView.findViewById(R.id.pain_type_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Row order and row keys both come from this list, so a row's position is its key's index
        // in frequencyOrder.
        ArrayList<String> frequencyOrder = PhraseOrder.getInstance().phraseOrderForKey(PhraseDictionary.CodingKeys.painFrequencyPhrases.toString());

        mListView.setAdapter(new PainFrequencyListAdapter(getActivity(), frequencyOrder, phraseMapper, painPoint.getSeverity()));

        if (painPoint.getPainFrequency() != null) {
            // If the saved frequency's raw value sits at index 2, row 2 is pre-checked. An unknown
            // value gives -1 and leaves no row checked.
            int index = frequencyOrder.indexOf(painPoint.getPainFrequency().getRawValue());
            if (index != -1) {
                mListView.setItemChecked(index, true);
                ((PainFrequencyListAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
        }

        mListView.setOnItemClickListener((parent, view, position, id) ->
        {
            ((PainFrequencyListAdapter) parent.getAdapter()).notifyDataSetChanged();

            // Update pain point
            if (mListView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
                // The adapter item at the checked position is the raw key string, which is wrapped
                // in a new PainFrequencyKeys.
                painPoint.setPainFrequency(new PainFrequencyKeys((String) mListView.getAdapter().getItem(mListView.getCheckedItemPosition())));
            } else {
                painPoint.setPainFrequency(null);
            }
            // Return to previous screen.

            if(resultListener != null){
                resultListener.onPainPointSave(painPoint);
            }
            // The listener is told before dismissing, so the host has the point before this screen
            // closes.
            dismiss(true,null);
        });

        // Column headings show the titles of the patient and practitioner languages from
        // preferences.
        Language languagePatient = PreferenceKeys.getPatientLanguage();
        Language languagePractitioner = PreferenceKeys.getPractitionerLanguage();
        ((TextView) mInflateView.findViewById(R.id.lng_title_patient)).setText(languagePatient.getTitle());
        ((TextView) mInflateView.findViewById(R.id.lng_title_practioner)).setText(languagePractitioner.getTitle());

    }


    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // The checked position (-1 when none, or when no list was built), and the point's
        // severity and location, so a new instance can rebuild the point.
        savedState.putInt(kSavedCheckedFrequency, mListView == null ? -1 : mListView.getCheckedItemPosition());
        // Location and severity are saved only when a point exists. Without them,
        // restorePainPointInstance's containsKey check skips rebuilding.
        if (painPoint != null) {
            savedState.putInt(kSavedSeverity, painPoint.getSeverity());
            savedState.putFloat(kSavedLocationX, painPoint.getLocation().x);
            savedState.putFloat(kSavedLocationY, painPoint.getLocation().y);
        }
    }


}
