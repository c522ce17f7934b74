/*
 * Edits one PainPoint: severity comes from a PainMeasuringView, and type and frequency come from
 * child chooser fragments opened by tapping their buttons. Save and delete report the point
 * through DescribePainResultListener and then dismiss this fragment. Every severity change
 * repaints both buttons, because their background depends on the severity. The point is given
 * through setPainPoint before the view is created, or rebuilt from the instance-state Bundle,
 * where it is stored as plain floats and ints.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSAlertAction;
import com.zalnolin.fmslib.ui.FMSAlertController;
import com.zalnolin.fmslib.ui.FMSDebouncingOnClickListener;
import com.zalnolin.fmslib.ui.FMSFragment;
import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.phraseKeys.PainFrequencyKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainTypeKeys;
import com.brasatia.thumbsup.model.painlocator.PainPoint;
import com.brasatia.thumbsup.ui.view.PainMeasuringView;

public class PCUDescribePainFragment extends FMSFragment implements PainMeasuringView.OnChangeListener {

    /**
     * Kept across onCreateView calls so the same view hierarchy is reused instead of being
     * inflated again.
     */
    private View mInflateView;
    PainMeasuringView painView;
    /**
     * Mutated in place by severity changes, and replaced by the point that each chooser fragment
     * returns.
     */
    PainPoint painPoint;

    private LinearLayout typeOfPainButton;
    private LinearLayout frequencyOfPainButton;

    private PhraseMapper phraseMapper;

    /**
     * Receives the final point: onPainPointDelete after a confirmed delete, or onPainPointSave
     * after save. Either way the fragment then dismisses itself.
     */
    public interface DescribePainResultListener {
        void onPainPointDelete(PainPoint painPoint);

        void onPainPointSave(PainPoint painPoint);
    }

    /**
     * May be null: save and delete both check it and still dismiss without reporting.
     */
    DescribePainResultListener resultListener; // result listener

    public void setResultListener(DescribePainResultListener listener) {
        resultListener = listener;
    }

    /**
     * Must be called before onViewCreated; otherwise the view stays unwired unless saved state
     * supplies a point.
     */
    public void setPainPoint(PainPoint point) {
        painPoint = point;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public PCUDescribePainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.describe_pain_fragment, container, false);
        } else {
            // A view can have only one parent, so the cached view is detached before it is
            // returned for the new container.
            if (mInflateView.getParent() != null) {
                ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
            }
        }
        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();
        FMSTextView textView = view.findViewById(R.id.howMuchPain);
        textView.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "painSeverityLabel").getPatientPhrase().getText());

        // A restored point replaces any point given by setPainPoint, because the Bundle holds the
        // last edits.
        if (savedInstanceState != null) {
            restorePainPointInstance(savedInstanceState);
        }

        // Without a mapper or a point, the listeners and the remaining labels are never set up.
        if (phraseMapper == null || painPoint == null) {
            return;
        }

        // Sets the slider from the point's severity before the change listener is registered.
        initPainView();

        typeOfPainButton = view.findViewById(R.id.typeOfPainButton);
        // The chooser gets the current point. Its result replaces the field, and the button is
        // repainted with the new choice.
        typeOfPainButton.setOnClickListener(v -> {
            PCUTypeOfPainFragment fragment = new PCUTypeOfPainFragment();
            fragment.setPainPoint(painPoint);
            // The lambda parameter shadows the field, so the assignment has to qualify it with the
            // outer this.
            fragment.setResultListener(painPoint -> {
                PCUDescribePainFragment.this.painPoint = painPoint;
                updateType();
            });
            present(fragment, true, null);
        });

        textView = view.findViewById(R.id.typeOfPainTitle);
        textView.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "painTypeLabel").getPatientPhrase().getText());
        updateType();

        frequencyOfPainButton = view.findViewById(R.id.frequencyOfPainButton);
        frequencyOfPainButton.setOnClickListener(v -> {
            PCUFrequencyOfPainFragment fragment = new PCUFrequencyOfPainFragment();
            fragment.setPainPoint(painPoint);
            fragment.setResultListener(painPoint -> {
                PCUDescribePainFragment.this.painPoint = painPoint;
                updateFrequency();
            });
            present(fragment, true, null);
        });

        textView = view.findViewById(R.id.frequencyOfPainTitle);
        textView.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "painFrequencyLabel").getPatientPhrase().getText());
        updateFrequency();

        RelativeLayout saveLayout = view.findViewById(R.id.saveLayout);
        FMSTextView saveLabel = view.findViewById(R.id.saveLabel);
        saveLabel.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI, "save").getPatientPhrase().getText());
        // Debounced. It copies the slider's level into the point before reporting, so the saved
        // severity matches what is on screen.
        saveLayout.setOnClickListener(new FMSDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                painPoint.setSeverity(painView.getSeverityLevel());
                if (resultListener != null) {
                    resultListener.onPainPointSave(painPoint);
                }
                PCUDescribePainFragment.this.dismiss(true, null);
            }
        });

        RelativeLayout deleteLayout = view.findViewById(R.id.deleteLayout);
        FMSTextView deleteLabel = view.findViewById(R.id.deleteLabel);
        deleteLabel.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI, "delete").getPatientPhrase().getText());
        // Delete asks for confirmation first. Cancel has no handler, and the destructive action
        // forwards the original view to deleteAcceptedOnClickListener.
        deleteLayout.setOnClickListener(new FMSDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                FragmentActivity activity = PCUDescribePainFragment.this.getActivity();
                PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();
                String title = mapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "deleteTitle").getPatientPhrase().getText();
                String message = mapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "deleteMessage").getPatientPhrase().getText();
                String cancel = mapper.phrase(PhraseDictionary.CodingKeys.commonUI, "cancel").getPatientPhrase().getText();
                String delete = mapper.phrase(PhraseDictionary.CodingKeys.commonUI, "delete").getPatientPhrase().getText();
                FMSAlertController alert;
                alert = new FMSAlertController(
                        activity,
                        title,
                        message,
                        FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);
                alert.addAction(
                        new FMSAlertAction(
                                cancel,
                                FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleCancel, null));
                alert.addAction(
                        new FMSAlertAction(
                                delete,
                                FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDestructive,
                                action -> deleteAcceptedOnClickListener.onClick(v)));
                alert.show();
            }
        });

    }

    /**
     * Runs only from the confirmed destructive action. It reports the current point, then
     * dismisses.
     */
    View.OnClickListener deleteAcceptedOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (resultListener != null) {
                resultListener.onPainPointDelete(painPoint);
            }
            PCUDescribePainFragment.this.dismiss(true, null);
        }
    };

    /**
     * With no type chosen, the button shows the common "choose" phrase on the default background.
     * With a type chosen, it shows that type's phrase, keyed by its raw value in painTypes, on a
     * background picked by the current severity.
     */
    private void updateType() {
        PainTypeKeys type = painPoint.getPainType();
        if (type == null) {
            setLinearLayoutContents(typeOfPainButton,
                    "choose",
                    phraseMapper,
                    PhraseDictionary.CodingKeys.commonUI,
                    false,
                    -1);
        } else {
            setLinearLayoutContents(typeOfPainButton,
                    type.getRawValue(),
                    phraseMapper,
                    PhraseDictionary.CodingKeys.painTypes,
                    true,
                    painPoint.getSeverity());
        }

    }

    /**
     * Same scheme as updateType, with the chosen frequency looked up in painFrequencyPhrases.
     */
    private void updateFrequency() {
        if (painPoint.getPainFrequency() == null) {
            setLinearLayoutContents(frequencyOfPainButton,
                    "choose",
                    phraseMapper,
                    PhraseDictionary.CodingKeys.commonUI,
                    false, -1);
        } else {
            setLinearLayoutContents(frequencyOfPainButton,
                    painPoint.getPainFrequency().getRawValue(),
                    phraseMapper,
                    PhraseDictionary.CodingKeys.painFrequencyPhrases,
                    true,
                    painPoint.getSeverity());
        }
    }

    /**
     * Expects the patient text at child 0 and the practitioner text at child 2, both filled from
     * the same phrase. selectedSeverity is only read when hasBackground is true, so the -1 passed
     * for the "choose" state is never turned into a PainSeverityKeys.
     */
    private void setLinearLayoutContents(LinearLayout linearLayout, String key, PhraseMapper phraseMapper, PhraseDictionary.CodingKeys section, boolean hasBackground, int selectedSeverity) {
        FMSTextView patientTextView = (FMSTextView) linearLayout.getChildAt(0);
        FMSTextView practitionerTextView = (FMSTextView) linearLayout.getChildAt(2);
        Context context = linearLayout.getContext();

        //change texts
        patientTextView.setText(phraseMapper.phrase(section, key).getPatientPhrase().getText());
        practitionerTextView.setText(phraseMapper.phrase(section, key).getPractitionerPhrase().getText());

        if (hasBackground) {
            //paint background
            patientTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            practitionerTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            // The drawable comes from the severity; that is why onChange repaints both buttons
            // after each slider move.
            PainSeverityKeys severity = new PainSeverityKeys(selectedSeverity);
            linearLayout.setBackground(ContextCompat.getDrawable(context, severity.selectedPainTypeBackground()));
        } else {
            patientTextView.setTextColor(FMSUtils.webColor("#000000"));
            practitionerTextView.setTextColor(FMSUtils.webColor("#000000"));
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.ll_words_pair_default));
        }

    }

    /**
     * Bundle keys shared by onSaveInstanceState and restorePainPointInstance; the two methods must
     * use the same names.
     */
    public final String kSavedSeverity = "ppSeverity";
    public final String kSavedLocationX = "ppLocationX";
    public final String kSavedLocationY = "ppLocationY";
    public final String kSavedCheckedType = "ppCheckedType";
    public final String kSavedCheckedFrequency = "ppCheckedFrequency";

    /**
     * Rebuilds a point only when both coordinates are present. onSaveInstanceState writes the
     * severity and both indexes together with them, so those keys exist whenever this branch runs.
     * Example: a stored type index of 2 becomes PainTypeKeys built from allKeys().get(2), and -1
     * restores no type.
     */
    private void restorePainPointInstance(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(kSavedLocationX) && savedInstanceState.containsKey(kSavedLocationY)) {
            this.painPoint = new PainPoint(new PointF(savedInstanceState.getFloat(kSavedLocationX), savedInstanceState.getFloat(kSavedLocationY)));
            this.painPoint.setSeverity(savedInstanceState.getInt(kSavedSeverity));
            int checkedPainType = savedInstanceState.getInt(kSavedCheckedType);
            if (checkedPainType != -1) {
                this.painPoint.setPainType(new PainTypeKeys(PainTypeKeys.allKeys().get(checkedPainType)));
            } else {
                this.painPoint.setPainType(null);
            }
            // The frequency likewise, as an index into PainFrequencyKeys.allKeys().
            int checkedFrequency = savedInstanceState.getInt(kSavedCheckedFrequency, -1);
            this.painPoint.setPainFrequency(checkedFrequency == -1 ? null : new PainFrequencyKeys(PainFrequencyKeys.allKeys().get(checkedFrequency)));
        }
    }

    /**
     * Looks up the slider in the cached inflated view, so onCreateView must have run first.
     */
    public void initPainView() {
        painView = mInflateView.findViewById(R.id.pain_measure_view);
        painView.setSeverityLevel(painPoint.getSeverity());
        painView.setOnChangeListener(this);
    }

    /**
     * Called on each slider change. It stores the new level and repaints both buttons; a button
     * still showing "choose" keeps its default background.
     */
    @Override
    public void onChange() {
        painPoint.setSeverity(painView.getSeverityLevel());
        updateType();
        updateFrequency();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Without a point there is nothing to restore. Type and frequency are written as indexes
        // into their allKeys(), -1 when not chosen.
        if (painPoint == null) return;
        savedInstanceState.putInt(kSavedSeverity, painPoint.getSeverity());
        savedInstanceState.putFloat(kSavedLocationX, painPoint.getLocation().x);
        savedInstanceState.putFloat(kSavedLocationY, painPoint.getLocation().y);
        // indexOf on the raw value is the inverse of the allKeys().get used on restore. A raw
        // value at position 3 is saved as 3 and comes back as allKeys().get(3).
        savedInstanceState.putInt(kSavedCheckedType, painPoint.getPainType() == null ? -1 : PainTypeKeys.allKeys().indexOf(painPoint.getPainType().getRawValue()));
        savedInstanceState.putInt(kSavedCheckedFrequency, painPoint.getPainFrequency() == null ? -1 : PainFrequencyKeys.allKeys().indexOf(painPoint.getPainFrequency().getRawValue()));

    }

}
