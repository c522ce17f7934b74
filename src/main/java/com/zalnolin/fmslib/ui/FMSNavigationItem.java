/*
 * Keeps the title, the left and right bar button items and the back-button flag that a navigation
 * controller reads through the package-private getters. Each public setter first stores its value
 * and then reports the item to its controller through navigationItemDidChange. The controller is
 * given at construction and can be replaced later through setNavigationController. While it is
 * null, the setters only store their values.
 */
package com.zalnolin.fmslib.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * What a navigation bar shows for one fragment. A change is shown at once when the fragment is
 * the top of its navigation controller; otherwise it is shown when the fragment becomes the top.
 */
public class FMSNavigationItem {

    /**
     * May be null, and then itemDidChange reports nothing.
     */
    private FMSNavigationController navigationController;
    private String title;
    /**
     * Both lists start empty and the setters turn null into an empty list, so the getters never
     * return null.
     */
    private List<FMSBarButtonItem> leftItems = new ArrayList<>();
    private List<FMSBarButtonItem> rightItems = new ArrayList<>();
    private boolean hidesBackButton = false;

    public FMSNavigationItem(FMSNavigationController navigationController) {
        this.navigationController = navigationController;
    }

    void setNavigationController(FMSNavigationController navigationController) {
        this.navigationController = navigationController;
    }

    public void setTitle(String title) {
        this.title = title;
        itemDidChange();
    }

    public void setLeftItems(List<FMSBarButtonItem> items) {
        // The list is copied, so a later change to the caller's list does not reach this item.
        leftItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        itemDidChange();
    }

    public void setRightItems(List<FMSBarButtonItem> items) {
        rightItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        itemDidChange();
    }

    public void setHidesBackButton(boolean hidesBackButton) {
        this.hidesBackButton = hidesBackButton;
        itemDidChange();
    }

    String getTitle() {
        return title;
    }

    List<FMSBarButtonItem> getLeftItems() {
        // Returns the stored list itself, not a copy.
        return leftItems;
    }

    List<FMSBarButtonItem> getRightItems() {
        return rightItems;
    }

    boolean getHidesBackButton() {
        return hidesBackButton;
    }

    /**
     * Runs only after the new value is stored, so the controller reads the new state.
     */
    private void itemDidChange() {
        if (navigationController != null) {
            navigationController.navigationItemDidChange(this);
        }
    }
}
