/*
 * Keeps a screen's localized text current. While the fragment is visible it subscribes to three
 * change notifications, each of which calls customizeLocalizations, and it also calls that method
 * once as soon as the view appears. The subscriptions are made in viewDidAppear and removed in
 * viewWillDisappear, so they exist only between those two calls. It also hides the navigation
 * toolbar before the view appears, and forwards navigation-bar colors when the split controller is
 * a PCUSplitFragmentController.
 */
package com.brasatia.thumbsup.ui.fragments;

import com.zalnolin.fmslib.FMSNotificationCenter;
import com.zalnolin.fmslib.ui.FMSFragment;
import com.zalnolin.fmslib.ui.FMSNavigationController;
import com.zalnolin.fmslib.ui.FMSSplitFragmentController;

import java.util.HashSet;
import java.util.Set;

public class PCUBaseFragment extends FMSFragment {

    /**
     * Posting any of these three names to FMSNotificationCenter while a subclass is visible makes
     * it rebuild its localized text.
     */
    public static final String kPatientLanguageDidChange = "patientLanguageDidChange";
    public static final String kPractitionerLanguageDidChange = "practitionerLanguageDidChange";
    public static final String kPatientBodyTypeDidChange = "patientBodyTypeDidChange";

    /**
     * Holds the tokens returned by addObserver, which are the handles removeObserver needs. It is
     * null whenever the view is not between appear and disappear.
     */
    private Set<Object> notificationObservers = null;

    /**
     * Does nothing when the split controller is null or of another type, since instanceof is false
     * in both cases.
     */
    void configureNavigationBars(int buttonColor, int backgroundColor, int titleColor) {
        FMSSplitFragmentController controller = this.getSplitFragmentController();
        if (controller instanceof PCUSplitFragmentController) {
            ((PCUSplitFragmentController) controller).configureNavigationBars(buttonColor, backgroundColor, titleColor);
        }
    }

    @Override
    public void viewWillAppear(boolean animated) {
        super.viewWillAppear(animated);
        FMSNavigationController controller = this.getNavigationController();
        if (controller!=null) {
            controller.setToolbarHidden(true);
        }
    }

    /**
     * These notification observers are triggered when the patient's language, the practitioner's
     * language or the patient's body type changes, so that the localizations on the screen get
     * updated (see the customizeLocalizations call)
     */
    private Set<Object> createLanguageNotificationObservers() {
        // All three observers route to the same customizeLocalizations, whichever of the three
        // changes fired.
        Set<Object> languageNotificationObservers = new HashSet<Object>();
        FMSNotificationCenter notificationCenter = FMSNotificationCenter.getInstance();
        languageNotificationObservers.add(
                notificationCenter.addObserver(kPatientLanguageDidChange, this::customizeLocalizations)
        );
        languageNotificationObservers.add(
                notificationCenter.addObserver(kPractitionerLanguageDidChange, this::customizeLocalizations)
        );
        languageNotificationObservers.add(
                notificationCenter.addObserver(kPatientBodyTypeDidChange, this::customizeLocalizations)
        );

        return languageNotificationObservers;
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);

        notificationObservers = createLanguageNotificationObservers();
        // Runs once right away so the screen shows the current languages without waiting for a
        // notification.
        this.customizeLocalizations();
    }

    @Override
    public void viewWillDisappear(boolean animated) {
        super.viewWillDisappear(animated);

        if(notificationObservers!=null) {
            for(Object notificationObserver : notificationObservers) {
                FMSNotificationCenter.getInstance().removeObserver(notificationObserver);
            }
        }
        // Cleared so that a second disappear call finds nothing left to remove.
        notificationObservers = null;
    }

    /**
     * Empty by default. Subclasses fill in their localized text here.
     */
    protected void customizeLocalizations() {}

}
