/*
 * Applies one colour scheme to the navigation bar of the primary navigation controller and, when
 * it exists, the secondary one, so both panes of the split layout match.
 */
package com.brasatia.thumbsup.ui.fragments;

import com.zalnolin.fmslib.ui.FMSNavigationBar;
import com.zalnolin.fmslib.ui.FMSNavigationController;
import com.zalnolin.fmslib.ui.FMSSplitFragmentController;

public class PCUSplitFragmentController extends FMSSplitFragmentController {

    private void configure(FMSNavigationController navController, int buttonColor, int backgroundColor, int titleColor) {
        FMSNavigationBar navigationBar = navController.getNavigationBar();
        // A controller without a navigation bar is skipped rather than failing.
        if (navigationBar != null) {
            navigationBar.setBackgroundColor(backgroundColor);
            navigationBar.setTitleTextColor(titleColor);
            navigationBar.setButtonColor(buttonColor);
        }
    }

    public void configureNavigationBars(int buttonColor, int backgroundColor, int titleColor) {
        configure(this.primaryNavigationController, buttonColor, backgroundColor, titleColor);
        // The secondary controller may be absent, so it is checked; the primary one is used
        // without a check.
        if (this.secondaryNavigationController != null) {
            configure(this.secondaryNavigationController, buttonColor, backgroundColor, titleColor);
        }
    }
}
