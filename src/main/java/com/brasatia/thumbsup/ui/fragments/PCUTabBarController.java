/*
 * Keeps the tab bar labels in step with the chosen languages. While visible it observes the
 * patient and practitioner language-change notifications. Either one calls customizeLocalizations,
 * which collects each fragment's getTabBarItem, replaces the tab bar's items and selects the
 * current fragment again. Observers are added in viewDidAppear and removed in viewWillDisappear,
 * so those two calls must come in pairs.
 */
package com.brasatia.thumbsup.ui.fragments;

import com.zalnolin.fmslib.FMSNotificationCenter;
import com.zalnolin.fmslib.ui.FMSFragment;
import com.zalnolin.fmslib.ui.FMSTabBarController;
import com.zalnolin.fmslib.ui.FMSTabBarItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PCUTabBarController extends FMSTabBarController {
    public static final String kPatientLanguageDidChange = "patientLanguageDidChange";
    public static final String kPractitionerLanguageDidChange = "practitionerLanguageDidChange";

    /**
     * Holds the registration tokens returned by addObserver. It is null whenever this controller
     * is not visible.
     */
    private Set<Object> notificationObservers = null;

    protected void customizeLocalizations() {
        List<FMSFragment> fragments = getFragments();

        ArrayList<FMSTabBarItem> items = new ArrayList<>();
        for (FMSFragment fragment : fragments) {
            items.add(fragment.getTabBarItem());
        }

        getTabBar().setItems(items);

        // setItems replaces the whole item list, so the selected fragment is set again on the new
        // items.
        setSelectedFragment(getSelectedFragment());
    }

    /**
     * The tokens are kept because removeObserver takes the registration token and not the
     * callback.
     */
    private Set<Object> createLanguageNotificationObservers() {
        Set<Object> observerRegistrations = new HashSet<>();

        Object observerRegistration = FMSNotificationCenter.getInstance().addObserver(
                kPatientLanguageDidChange,
                this::customizeLocalizations);
        observerRegistrations.add(observerRegistration);

        observerRegistration = FMSNotificationCenter.getInstance().addObserver(
                kPractitionerLanguageDidChange,
                this::customizeLocalizations);
        observerRegistrations.add(observerRegistration);

        return observerRegistrations;

    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);

        // Observers exist only while this is visible: they are added here and removed in
        // viewWillDisappear. The direct call picks up changes made while this was not visible.
        notificationObservers = createLanguageNotificationObservers();
        customizeLocalizations();
    }

    @Override
    public void viewWillDisappear(boolean animated) {
        super.viewWillDisappear(animated);

        // Guards against a disappear that comes without an earlier appear, when no observers were
        // registered.
        if (notificationObservers != null) {
            for (Object observerRegistration : notificationObservers) {
                FMSNotificationCenter.getInstance().removeObserver(observerRegistration);
            }
        }

        // Clearing the set means a second disappear does not remove the same registrations twice.
        notificationObservers = null;
    }
}
