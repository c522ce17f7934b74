/*
 * Lets the patient mark where they hurt by touching a front or back body image. It keeps one
 * PainPoints collection per side and draws each point as a numbered button over the image. A touch
 * on an opaque pixel adds a point to the visible side, creates its marker and opens
 * PCUDescribePainFragment, whose save and delete callbacks come back through update and remove.
 * Both collections and the side being shown are read from the CommunicatorManager singleton in
 * onViewCreated and written back in onPause, so they outlive the fragment's views. Points are
 * stored in image coordinates and converted to layout coordinates whenever markers are placed.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSAlertAction;
import com.zalnolin.fmslib.ui.FMSAlertController;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.painlocator.PainPoint;
import com.brasatia.thumbsup.model.painlocator.PainPoints;
import com.brasatia.thumbsup.ui.view.ScalingFrameLayout;
import com.brasatia.thumbsup.ui.view.TouchImageView;

public class PCUPainLocatorFragment extends PCUBaseFragment implements PCUDescribePainFragment.DescribePainResultListener {

    /**
     * The inflated layout is kept across view recreation, so the same view tree and its markers
     * are reused.
     */
    View mInflateView;

    /**
     * Chooses which collection add, remove and update edit and which markers are shown; toggled by
     * the flip button.
     */
    boolean isShowingFront = true;
    BodyType bodyType = BodyType.adultNonBinary;
    /**
     * Both collections are replaced rather than edited: every change assigns the collection
     * returned by byAdding, byRemoving or a new instance.
     */
    PainPoints frontPain = new PainPoints();
    PainPoints backPain = new PainPoints();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A cached view still attached to an earlier container must first be detached from its old
        // parent before the system can add it again.
        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.pain_locator_fragment_layout, container, false);
        } else {
            if (mInflateView.getParent() != null) {
                ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
            }
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookups are guarded so the widgets of a reused view are found only once.
        if (bodyImageView == null) bodyImageView = mInflateView.findViewById(R.id.body_image);
        if (frameLayout == null) frameLayout = mInflateView.findViewById(R.id.body_frame);

        CommunicatorManager communicator = CommunicatorManager.getInstance();
        // Restoring before the calls below matters: configureBodyImage, reached through
        // customizeLocalizations, picks the image from isShowingFront, and redrawPainPoints
        // rebuilds markers from these collections.
        backPain = communicator.getBackPainSavedState();
        frontPain = communicator.getFrontPainSavedState();
        isShowingFront = communicator.getShowingFrontSavedState();

        int whiteColor = FMSUtils.webColor("#ffffff");
        configureNavigationBars(whiteColor,getResources().getColor(R.color.iHavePainBGColorDark),whiteColor);
        configureControls();
        customizeLocalizations();
        redrawPainPoints();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the restore in onViewCreated, so points survive leaving and returning to this
        // screen.
        CommunicatorManager communicator = CommunicatorManager.getInstance();
        communicator.setBackPainSavedState(backPain);
        communicator.setFrontPainSavedState(frontPain);
        communicator.setShowingFrontSavedState(isShowingFront);
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);
        // The image is chosen again on each appearance, so a body type changed in preferences
        // takes effect here.
        configureBodyImage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs when the image view reports a change. It clears the fit flag and moves the existing
        // markers to match the image's new layout instead of recreating them.
        bodyImageView.setOnTouchImageViewListener(() -> {
            bodyImageView.shouldFitImageToViewOnMeasure = false;
            updatePainPoints();
        });

        // The listener fires for every touch event, not only a tap: only a finger going down
        // adds a point, so a tap, drag or pinch adds one.
        bodyImageView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The touch is converted to image space, then scaled onto bitmap pixels because the
            // drawable's intrinsic size and the bitmap size can differ. With an intrinsic width of
            // 300, a bitmap width of 600 and a logical x of 150, mappedX = (150 / 300) * 600 =
            // 300.
            PointF logPoint = physToLog(event.getX(), event.getY());
            float width = bodyImageView.getDrawable().getIntrinsicWidth();
            float height = bodyImageView.getDrawable().getIntrinsicHeight();
            // Assumes the drawable is a BitmapDrawable; any other drawable type makes this cast
            // throw.
            Bitmap bitmap = ((BitmapDrawable) bodyImageView.getDrawable()).getBitmap();
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            int mappedX = (int)((logPoint.x / width) * imageWidth);
            int mappedY = (int)((logPoint.y / height) * imageHeight);
            // Touches outside the bitmap are dropped here rather than passed to getPixel, which
            // throws for out-of-range coordinates.
            if (mappedX >= 0 && mappedX < imageWidth &&
                mappedY >= 0 && mappedY < imageHeight) {
                int color = bitmap.getPixel(mappedX, mappedY);
                // Only pixels with non-zero alpha count, so touches on the transparent area around
                // the body add nothing.
                if (Color.alpha(color) != 0) {
                    PainPoint pp = new PainPoint(logPoint);
                    add(pp);
                    showDescribePainFragment(pp);
                }
            }
            // Returning false leaves the event unconsumed, so the image view still receives it for
            // its own touch handling.
            return false;
        });

        // After 200 ms, fitting on measure is switched back on and every marker is rebuilt from
        // the current side's collection.
        mInflateView.postDelayed(() -> {
            bodyImageView.shouldFitImageToViewOnMeasure = true;
            redrawPainPoints();
        }, 200);
    }

    /**
     * Used both for a newly added point and for a click on an existing marker. The result comes
     * back to this fragment through onPainPointSave or onPainPointDelete.
     */
    private void showDescribePainFragment(PainPoint painPoint) {
        PCUDescribePainFragment describePain = new PCUDescribePainFragment();
        describePain.setResultListener(this);
        describePain.setPainPoint(painPoint);
        present(describePain, true, null);
    }

    /**
     * The drawable chosen by the last configureBodyImage call.
     */
    int bodyImageId;
    private void configureBodyImage() {
        bodyType = PreferenceKeys.getBodyType();

        // A body type outside these four cases leaves bodyImageId at its previous value.
        switch (bodyType) {
            case adultFemale:
                bodyImageId = isShowingFront ? R.drawable.woman_front : R.drawable.woman_back;
                break;

            case adultMale:
                bodyImageId = isShowingFront ? R.drawable.man_front : R.drawable.man_back;
                break;

            case adultNonBinary:
                bodyImageId = isShowingFront ? R.drawable.unisex_adult_front : R.drawable.unisex_adult_back;
                break;

            case child:
                bodyImageId = isShowingFront ? R.drawable.child_front : R.drawable.child_back;
                break;
        }

        bodyImageView.setImageResource(bodyImageId);
        // Called here so the reset button's state is set even before any point changes.
        updateResetState();
    }

    TouchImageView bodyImageView;

    ScalingFrameLayout frameLayout;
    ImageButton flipButton;
    ImageButton resetButton;

    void configureControls() {
        if (flipButton == null) flipButton = mInflateView.findViewById(R.id.flip);
        if (resetButton == null) resetButton = mInflateView.findViewById(R.id.reset);
        flipButton.setOnClickListener(flipOnClickListener);
        resetButton.setOnClickListener(resetOnClickListener);
    }

    /**
     * Flipping swaps the image and replaces the markers with those of the newly shown side. The
     * two collections themselves are not changed.
     */
    View.OnClickListener flipOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isShowingFront = !isShowingFront;
            configureBodyImage();
            redrawPainPoints();
        }
    };

    View.OnClickListener resetOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no points on either side the tap does nothing and no alert is shown.
            if (!frontPain.getPoints().isEmpty() ||
                    !backPain.getPoints().isEmpty()) {
                PhraseMapper phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();
                String title = phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI,"resetTitle").getPatientPhrase().getText();
                String message = phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI,"resetMessage").getPatientPhrase().getText();
                String cancel = phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI,"cancel").getPatientPhrase().getText();
                String resetCopy = phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI,"resetButton").getPatientPhrase().getText();
                FragmentActivity activity = getActivity();
                // Without an attached activity the alert cannot be built, so the tap is ignored.
                if (activity != null) {
                    FMSAlertController controller = new FMSAlertController(activity,title,message, FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);
                    controller.addAction(new FMSAlertAction(cancel, FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleCancel, null));
                    // Only this destructive action clears anything; cancel passes no handler. It
                    // empties both sides, not just the visible one, and removes every marker.
                    controller.addAction(new FMSAlertAction(resetCopy, FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDestructive, action -> {
                            // Clear all the points
                            frontPain = new PainPoints();
                            backPain = new PainPoints();
                            frameLayout.removeAllViews();
                            updateResetState();
                    }));
                    controller.show();
                }
            }
        }
    };

    /**
     * Removes the point from the visible side's collection only, then deletes each marker whose
     * tag equals the point.
     */
    void remove(PainPoint painPoint) {
        if (isShowingFront) {
            frontPain = frontPain.byRemoving(painPoint);
        } else {
            backPain = backPain.byRemoving(painPoint);
        }

        // Markers are found by comparing their PainPoint tags, so matching depends on
        // PainPoint.equals.
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            Object childPoint = frameLayout.getChildAt(i).getTag();
            if (painPoint.equals(childPoint)) {
                frameLayout.removeView(frameLayout.getChildAt(i));
            }
        }

        updateResetState();
    }

    void update(PainPoint painPoint) {
        PainPoint newPoint;
        if (isShowingFront) {
            newPoint = frontPain.updatePainPoint(painPoint);
        } else {
            newPoint = backPain.updatePainPoint(painPoint);
        }

        // When updatePainPoint returns null, no marker is touched.
        if (newPoint != null) {
            for (int i = 0; i < frameLayout.getChildCount(); i++) {
                Object childPoint = frameLayout.getChildAt(i).getTag();
                // The marker is found through the returned point, then restyled from the argument
                // and retagged with it, so later clicks open the edited point.
                if (newPoint.equals(childPoint)) {
                    Button button = (Button) frameLayout.getChildAt(i);
                    button.setBackground(ContextCompat.getDrawable(getActivity(), painPoint.getBackground()));
                    button.setText(Integer.valueOf(painPoint.getSeverity()).toString());
                    button.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                    button.setTag(painPoint);
                }
            }
        }
    }

    /**
     * The point goes to the visible side only, which is the side that was touched because the
     * touch handler calls this directly.
     */
    void add(PainPoint painPoint) {
        if (isShowingFront) {
            frontPain = frontPain.byAdding(painPoint);
        } else {
            backPain = backPain.byAdding(painPoint);
        }

        addAnnotationView(painPoint);
        updateResetState();
    }

    void addAnnotationView(PainPoint painPoint) {
        PointF pointPosition = painPoint.getLocation();
        pointPosition = logToPhys(pointPosition.x, pointPosition.y);

        int margin = getResources().getDimensionPixelSize(R.dimen.pain_point_body_margin);
        int size = getResources().getDimensionPixelSize(R.dimen.pain_point_size);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // Centers the marker on the point and shifts it by the body margin. With size 40, margin 8
        // and x 100, leftMargin is 100 - 20 + 8 = 88. size / 2 is integer division, so an odd size
        // rounds down.
        params.leftMargin = (int) (pointPosition.x - (size / 2) + margin);
        params.topMargin = (int) (pointPosition.y - (size / 2) + margin);

        Button button = new Button(getActivity());
        button.setBackground(ContextCompat.getDrawable(getActivity(), painPoint.getBackground()));
        button.setText(Integer.valueOf(painPoint.getSeverity()).toString());
        button.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        button.setTag(painPoint);
        button.setOnClickListener(painPointOnClickListener);

        frameLayout.addView(button, params);
    }

    /**
     * The tag holds the marker's current point, which update keeps in step after an edit.
     */
    View.OnClickListener painPointOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PainPoint painPoint = (PainPoint) view.getTag();
            if (painPoint != null) {
                showDescribePainFragment(painPoint);
            }
        }
    };

    @Override
    protected void customizeLocalizations() {
        super.customizeLocalizations();

        PhraseMapper phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();
        // Without a phrase mapper the title is left as it is, but the body image is still
        // configured.
        if (phraseMapper != null) {
            String tapInstruction = phraseMapper.phrase(PhraseDictionary.CodingKeys.painLocatorUI, "tapInstruction").getPatientPhrase().getText();
            setTitle(tapInstruction);
        }

        configureBodyImage();
    }

    @Override
    public void onPainPointSave(PainPoint painPoint) {
        update(painPoint);
    }

    @Override
    public void onPainPointDelete(PainPoint painPoint) {
        remove(painPoint);
    }

    /**
     * Repositions the existing markers without recreating them, using the same centering and
     * margin arithmetic as addAnnotationView. Every child of frameLayout must carry a PainPoint
     * tag for this cast and getLocation to succeed.
     */
    private void updatePainPoints() {
        int margin = getResources().getDimensionPixelSize(R.dimen.pain_point_body_margin);
        int size = getResources().getDimensionPixelSize(R.dimen.pain_point_size);

        int count = frameLayout.getChildCount();

        for (int i = 0; i < count ; i++) {
            View button = frameLayout.getChildAt(i);
            PainPoint pp = (PainPoint) button.getTag();
            PointF location = pp.getLocation();
            location = logToPhys(location.x, location.y);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = (int) (location.x - (size / 2) + margin);
            params.topMargin = (int) (location.y - (size / 2) + margin);
            button.setLayoutParams(params);
        }
    }

    /**
     * Clears the frame and builds one marker for each point of the visible side.
     */
    private void redrawPainPoints() {
        if (isShowingFront) {
            frameLayout.removeAllViews();
            for (PainPoint pp: frontPain.getPoints()) {
                addAnnotationView(pp);
            }
        } else {
            frameLayout.removeAllViews();
            for (PainPoint pp: backPain.getPoints()) {
                addAnnotationView(pp);
            }
        }
    }

    private void updateResetState() {
        // Enabled when either side has a point, not only the visible side, which matches the reset
        // action clearing both.
        boolean enabled = !backPain.getPoints().isEmpty() ||
                !frontPain.getPoints().isEmpty();

        resetButton.setEnabled(enabled);
    }

    /**
     * Map from image coordinate space to layout coordinates (logical to physical)
     * @param x coordinate in image space
     * @param y coordinate in image space
     * @return point in layout space
     */
    private PointF logToPhys(float x, float y) {
        return bodyImageView.getLayoutCoordinates(x, y);
    }

    /**
     * Map from layout coordinate space to image coordinates (physical to logical)
     * @param x return value from event.getX()
     * @param y return value from event.getY()
     * @return point in image coordinate space
     */
    private PointF physToLog(float x, float y) {
        return bodyImageView.getBitmapCoordinates(x, y);
    }

}
