package com.zalnolin.fmslib.ui;

public interface FMSTabBarControllerDelegate {

    /**
     * Called after the user tapped a tab and its fragment was selected.
     */
    void tabBarControllerDidSelectFragment(FMSTabBarController tabBarController, FMSFragment fragment);
}
