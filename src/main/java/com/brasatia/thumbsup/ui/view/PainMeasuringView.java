/*
 * Pain severity picker made of a seek bar, five smiley frames, a row of labels and a title,
 * inflated from describe_pain_view. Any progress change, from the user or from setProgress,
 * recolors the labels up to the progress, swaps the progress drawable, shows the matching smiley,
 * updates the title and notifies the OnChangeListener. Tapping a smiley maps it through
 * PainSeverityKeys to a level and sets the seek bar, which then runs the same path. onMeasure pads
 * the seek bar so its thumb lines up with the labels, and the severity level read and written from
 * outside is the seek bar progress.
 */
package com.brasatia.thumbsup.ui.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;

public class PainMeasuringView extends LinearLayout {
    public interface OnChangeListener {
        void onChange();
    }

    View rootView;

    SeekBar seekBar;
    TextView title;

    FrameLayout framePain1;
    FrameLayout framePain2;
    FrameLayout framePain3;
    FrameLayout framePain4;
    FrameLayout framePain5;

    LinearLayout textViewContainer;

    OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public PainMeasuringView(Context context) {
        super(context);
        init(context);
    }

    public PainMeasuringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PainMeasuringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(final Context context) {
        // With this view as root, inflate attaches the layout and returns this view, so rootView
        // is this.
        rootView = inflate(context, R.layout.describe_pain_view, this);
        seekBar = rootView.findViewById(R.id.sb_pain);
        title = rootView.findViewById(R.id.tv_pain_title);

        framePain1 = rootView.findViewById(R.id.fl_pain_smiley_1);
        framePain2 = rootView.findViewById(R.id.fl_pain_smiley_2);
        framePain3 = rootView.findViewById(R.id.fl_pain_smiley_3);
        framePain4 = rootView.findViewById(R.id.fl_pain_smiley_4);
        framePain5 = rootView.findViewById(R.id.fl_pain_smiley_5);
        // Needs the five frames found above, since it attaches a click listener to each of them.
        setListeners();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //set the font color for the active text
                setActiveTextColor(progress);

                // The drawable, smiley position, title color and title text are all derived from
                // this one key.
                PainSeverityKeys severity = new PainSeverityKeys(progress);
                setSeekBarProgressColor(severity.resDrawable());

                selectSmiley(severity.smileyPosition());

                title.setTextColor(severity.color());
                title.setText(severity.valueTitle(context));

                // Also fires for setProgress calls made by smiley taps and by setSeverityLevel.
                if (PainMeasuringView.this.onChangeListener != null) {
                    onChangeListener.onChange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //NOP
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //NOP
            }
        });

        textViewContainer = rootView.findViewById(R.id.ll_pain_text_view_container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the labels already have measured widths.
        setPaddingForSeekbar();

    }

    /**
     * The seekbar and the textViews of the labels, are different views, the layout issue is that you can figure out
     * some dummy padding on the seekbar, but the textView have a width.
     * This method correct this width aligning the label to the seekbar thumb in the seekbar padding with half of the first textView width.
     */
    private void setPaddingForSeekbar() {
        if (getContext() != null && textViewContainer != null && textViewContainer.getChildCount() > 0 &&
                textViewContainer.getChildAt(0) != null) {
            // Half the first label's width on both sides; for example, a label measured at 60 px
            // gives 30 px of padding left and right.
            int offset = textViewContainer.getChildAt(0).getMeasuredWidth() / 2;
            seekBar.setPadding(offset, 0, offset, 0);
        }

    }

    private void setListeners() {
        FrameLayout[] frames = {
                framePain1,
                framePain2,
                framePain3,
                framePain4,
                framePain5
        };
        for (int i = 0; i < frames.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own frame index.
            final int position = i;
            frames[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected directly because setProgress does not call onProgressChanged when
                    // the level is unchanged.
                    selectSmiley(position);
                    PainSeverityKeys severity = new PainSeverityKeys(seekBar.getProgress());
                    // A changed level runs onProgressChanged, which reselects the smiley and
                    // notifies the listener.
                    seekBar.setProgress(severity.levelFromSmiley(position));
                }
            });
        }
    }

    /**
     * Set the color for the seekbar
     */
    private void setSeekBarProgressColor(int progressDrawableId) {
        if (seekBar != null) {
            LayerDrawable progressDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            ClipDrawable progress = new ClipDrawable(
                    getResources().getDrawable(progressDrawableId), Gravity.START, ClipDrawable.HORIZONTAL);

            // ClipDrawable levels run from 0 to 10000; for example, progress 3 of max 10 gives
            // 3000, which shows 30% of the width.
            progress.setLevel(seekBar.getProgress() * 10000 / seekBar.getMax());
            progressDrawable.setDrawableByLayerId(android.R.id.progress, progress);
            seekBar.invalidate();
        }
    }

    private void setActiveTextColor(int activeTextViewPosition) {
        if (this.textViewContainer != null && this.textViewContainer.getChildCount() > 0) {
            for (int i = 0; i < this.textViewContainer.getChildCount(); i++) {
                //each textView that match the current position (or the element previous of this) will be colorized in black,
                // if the element is disabled (position > currentProgress, will get the grey color).

                TextView label = (TextView) this.textViewContainer.getChildAt(i);
                if (label != null) {
                    // Progress is used as a label index: at progress 2, labels 0, 1 and 2 are
                    // black and the rest are grey.
                    if (i <= activeTextViewPosition) {
                        label.setTextColor(getResources().getColor(android.R.color.black));
                    } else {
                        label.setTextColor(getResources().getColor(R.color.inactive_text_pain_measure));
                    }
                }
            }
        }
    }

    private void selectSmiley(int smileyPos) {
        FrameLayout[] frames = {
                framePain1,
                framePain2,
                framePain3,
                framePain4,
                framePain5
        };
        for (int i = 0; i < frames.length; i++) {
            FrameLayout frame = frames[i];
            // Only frames with exactly two children are handled: child 0 is the active image,
            // child 1 the inactive one.
            if (frame != null && frame.getChildCount() == 2) {
                final ImageView active = (ImageView) frame.getChildAt(0);
                ImageView inactive = (ImageView) frame.getChildAt(1);
                if (active != null && inactive != null) {
                    // A position outside 0 to 4 hides every active image.
                    if (i == smileyPos) {
                        active.setVisibility(View.VISIBLE);
                    } else {
                        active.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    public void setSeverityLevel(int severity) {
        PainSeverityKeys severityKey = new PainSeverityKeys(severity);
        // The severity is snapped to its smiley's level, so getSeverityLevel later returns that
        // level, which is not necessarily the value passed in.
        int smileyPosition = severityKey.smileyPosition();
        selectSmiley(smileyPosition);
        seekBar.setProgress(severityKey.levelFromSmiley(smileyPosition));
    }

    public int getSeverityLevel() {
        return seekBar.getProgress();
    }
}
