/*
 * Shows a single-choice list of pain types for one PainPoint and checks the row for the point's
 * current type. A row tap writes the checked type into the point, passes the point to the result
 * listener and dismisses the fragment. The point comes from setPainPoint before display, or is
 * rebuilt from saved state in onViewCreated before initList reads it. onSaveInstanceState writes
 * the checked row position, severity and location that the restore reads. The navigation bar gets
 * a cancel button, and onChange redraws the rows when a PainMeasuringView reports a change.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.brasatia.thumbsup.model.language.phraseKeys.PainTypeKeys;
import com.brasatia.thumbsup.model.painlocator.PainPoint;
import com.brasatia.thumbsup.ui.adapters.PainTypeListAdapter;
import com.brasatia.thumbsup.ui.view.PainMeasuringView;

import java.util.ArrayList;

public class PCUTypeOfPainFragment extends FMSFragment implements PainMeasuringView.OnChangeListener {
    /**
     * Kept across view recreations, so onCreateView can hand back the same inflated layout instead
     * of inflating again.
     */
    private View mInflateView;
    ListView mListView;
    PainPoint painPoint;

    /**
     * Optional: when null, a row tap still updates the point and dismisses, but nobody is told.
     */
    PCUTypeOfPainResultListener resultListener;

    /**
     * onSaveInstanceState below writes all four. The restore rebuilds the point only when this
     * instance has none and both location keys are present.
     */
    public final String kSavedSeverity="ppSeverity";
    public final String kSavedLocationX="ppLocationX";
    public final String kSavedLocationY="ppLocationY";
    public final String kSavedCheckedType="ppCheckedType";

    public void setResultListener(PCUTypeOfPainResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setPainPoint(PainPoint painPoint) {
        this.painPoint=painPoint;
    }

    /**
     * Listener for the caller, to receive backward messages
     */
    public interface PCUTypeOfPainResultListener {
        public void onPainPointSave(PainPoint painPoint);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the point and
     * listener must be supplied again through the setters afterwards.
     */
    public PCUTypeOfPainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        super.onCreateView(inflater, container, bundle);

        /* Inflate a new layout only if not already present */
        if (mInflateView == null) {
            // The view is attached only when the caller returns it, so attachToRoot is false here.
            mInflateView = inflater.inflate(R.layout.type_of_pain_fragment, container,
                    false);
        } else if (mInflateView.getParent() != null) {
            ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();
        // Runs before initList because initList reads the point's severity and type and needs a
        // non-null point.
        if(savedInstanceState!=null)
            restorePainPointInstance(savedInstanceState);
        // Without a mapper, neither the bar nor the list is built, so mListView stays null;
        // onSaveInstanceState allows for that by saving -1.
        if (mapper != null) {
            initNavigationBar(mapper);
            initList(mapper);
        }
    }

    /**
     * Restore object from "savedInstanceState" when needed
     */
    private void restorePainPointInstance(Bundle savedInstanceState){
        // A point this instance still holds, as it does across a configuration change, is kept.
        // A missing severity reads as 0.
        if(painPoint==null&&savedInstanceState.containsKey(kSavedLocationX)&&
        savedInstanceState.containsKey(kSavedLocationY)){
            painPoint=new PainPoint(new PointF(savedInstanceState.getFloat(kSavedLocationX),savedInstanceState.getFloat(kSavedLocationY)));
            // The saved checked position is used as an index into PainTypeKeys.allKeys(); for
            // example, a saved 2 gives the third key.
            painPoint.setSeverity(savedInstanceState.getInt(kSavedSeverity));
            /* -1 means that no pain type was selected */
            if(savedInstanceState.getInt(kSavedCheckedType)!=-1)
                painPoint.setPainType(new PainTypeKeys(PainTypeKeys.allKeys().get(savedInstanceState.getInt(kSavedCheckedType))));
            else
                painPoint.setPainType(null);
        }
    }

    public void initNavigationBar(final PhraseMapper mapper) {
        FMSFragmentActivity activity = this.getFragmentActivity();
        FMSNavigationBar navigationBar = mInflateView.findViewById(R.id.navigationBar);

        ArrayList<FMSBarButtonItem> items = new ArrayList<>();
        // Cancel only dismisses: the listener is not called and the point's type stays as it was.
        items.add(new FMSBarButtonItem(activity, mapper.phrase(PhraseDictionary.CodingKeys.commonUI, "cancel").getPatientPhrase().getText(),
                new FMSDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        dismiss(true, null);

                    }
                }));
        navigationBar.setRightItems(items);
        setTitle(mapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "painTypeLabel").getPatientPhrase().getText());
    }

    @Override
    public void onChange() {
        // Redraws the rows so they pick up the change; does nothing until an adapter has been set.
        if (mListView.getAdapter() != null) {
            ((PainTypeListAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    public void initList(final PhraseMapper mapper) {
        mListView = mInflateView.findViewById(R.id.pain_type_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row order comes from this list, so a row position is an index into painOrder, as the
        // type lookup below relies on.
        ArrayList<String> painOrder = PhraseOrder.getInstance().phraseOrderForKey(PhraseDictionary.CodingKeys.painTypes.toString());

        // The adapter gets the severity once, at build time.
        PainTypeListAdapter painTypeListAdapter = new PainTypeListAdapter(getActivity(), painOrder, mapper, painPoint.getSeverity());

        mListView.setAdapter(painTypeListAdapter);
        if (painPoint.getPainType() != null) {
            // Looks up the current type's raw value in the row order; for a type not in that order
            // the result is -1 and no row is checked.
            int index=painOrder.indexOf(painPoint.getPainType().getRawValue());
            if(index!=-1){
                mListView.setItemChecked(index, true);
                ((PainTypeListAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((PainTypeListAdapter) parent.getAdapter()).notifyDataSetChanged();

                // In single-choice mode ListView updates the checked row before calling this
                // listener, so this reads the tapped row.
                if (mListView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
                    // The new key is built from the row's item string.
                    painPoint.setPainType(new PainTypeKeys(
                            (String) mListView.getAdapter().getItem(mListView.getCheckedItemPosition())));
                } else {
                    painPoint.setPainType(null);
                }

                if (resultListener != null) {
                    resultListener.onPainPointSave(painPoint);
                }

                // Dismisses only after the listener has been given the updated point.
                dismiss(true, null);
            }
        });

        // Labels the list with the titles of the patient and practitioner languages.
        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        Language practitionerLanguage = PreferenceKeys.getPractitionerLanguage();

        TextView patientLabel = mInflateView.findViewById(R.id.lng_title_patient);
        patientLabel.setText(patientLanguage.getTitle());
        TextView practitionerLabel = mInflateView.findViewById(R.id.lng_title_practioner);
        practitionerLabel.setText(practitionerLanguage.getTitle());
    }

    /**
     * Stores the checked pain type position and the point, so both survive recreation.
     * @param outState Bundle where data can be stored
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list position, or -1 when no row is checked or no list was built, and the
        // point's severity and location.
        outState.putInt(kSavedCheckedType,mListView==null ? -1 : mListView.getCheckedItemPosition());
        // With no point, only the position is saved, and the restore then finds no location keys
        // and rebuilds nothing.
        if(painPoint!=null){
            outState.putInt(kSavedSeverity,painPoint.getSeverity());
            outState.putFloat(kSavedLocationX,painPoint.getLocation().x);
            outState.putFloat(kSavedLocationY,painPoint.getLocation().y);
        }
    }
}
