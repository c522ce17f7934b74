package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalnolin.fmslib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A fragment container above a tab bar with one tab per fragment. A tab's fragment is added to the
 * child fragment manager the first time it is selected; after that, switching tabs only hides and
 * shows, so each tab keeps its state.
 */
public class FMSTabBarController extends FMSFragment {

    private FMSTabBarControllerDelegate delegate;
    private final ArrayList<FMSFragment> fragments = new ArrayList<>();
    private FMSFragment selectedFragment;
    private FMSTabBar tabBar;

    // Fragments added to the child fragment manager of the current view. A fragment counts from
    // the commit of its add, before the transaction has run.
    private final Set<FMSFragment> addedFragments = new HashSet<>();


    public void setDelegate(FMSTabBarControllerDelegate delegate) {
        this.delegate = delegate;
    }

    public List<FMSFragment> getFragments() {
        return Collections.unmodifiableList(fragments);
    }

    /**
     * Replaces the tabs and selects the first one. Fragments no longer in the list are removed.
     */
    public void setFragments(List<FMSFragment> newFragments) {
        ArrayList<FMSFragment> removedFragments = new ArrayList<>(fragments);
        fragments.clear();
        if (newFragments != null) {
            fragments.addAll(newFragments);
        }
        removedFragments.removeAll(fragments);

        // The tabs' fragments ask for the activity when they build their tab items, before they
        // are attached.
        FMSFragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            for (FMSFragment fragment : fragments) {
                fragment.setFragmentActivity(activity);
            }
        }

        FMSFragment previous = selectedFragment;
        if (removedFragments.contains(previous)) {
            previous = null;
        }
        selectedFragment = null;

        if (getView() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (FMSFragment fragment : removedFragments) {
                if (isInstalled(fragment)) {
                    transaction.remove(fragment);
                    addedFragments.remove(fragment);
                }
            }
            //noinspection CheckResult
            transaction.commitAllowingStateLoss();
            reloadTabBarItems();
        }

        if (!fragments.isEmpty()) {
            selectedFragment = fragments.get(0);
            if (tabBar != null) {
                tabBar.setSelectedIndex(0);
            }
            if (getView() != null) {
                showSelectedFragment(previous);
            }
        }
    }

    public FMSFragment getSelectedFragment() {
        return selectedFragment;
    }

    /**
     * Selecting the fragment already selected only refreshes the tab bar's selection.
     */
    public void setSelectedFragment(FMSFragment fragment) {
        if (fragment == null || !fragments.contains(fragment)) {
            return;
        }
        FMSFragment previous = selectedFragment;
        selectedFragment = fragment;
        if (tabBar != null) {
            tabBar.setSelectedIndex(fragments.indexOf(fragment));
        }
        if (previous != fragment && getView() != null) {
            showSelectedFragment(previous);
        }
    }

    /**
     * Created on first use, once a context is known.
     */
    public FMSTabBar getTabBar() {
        if (tabBar == null) {
            Context context = getContext() != null ? getContext() : getFragmentActivity();
            if (context != null) {
                tabBar = new FMSTabBar(context);
                tabBar.setOnTabSelectedListener(this::tabWasTapped);
            }
        }
        return tabBar;
    }

    private void tabWasTapped(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FMSFragment fragment = fragments.get(index);
        setSelectedFragment(fragment);
        if (delegate != null) {
            delegate.tabBarControllerDidSelectFragment(this, fragment);
        }
    }


    /**
     * A presented fragment gets Back first, then the selected tab (which pops its stack).
     */
    @Override
    public boolean handleBackButton(boolean animated) {
        if (presentedFragment == null
                && selectedFragment != null
                && selectedFragment.handleBackButton(animated)) {
            return true;
        }
        return super.handleBackButton(animated);
    }


    @Override
    public void viewWillAppear(boolean animated) {
        super.viewWillAppear(animated);
        if (selectedFragment != null) {
            selectedFragment.viewWillAppear(animated);
        }
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);
        if (selectedFragment != null) {
            selectedFragment.viewDidAppear(animated);
        }
    }

    @Override
    public void viewWillDisappear(boolean animated) {
        super.viewWillDisappear(animated);
        if (selectedFragment != null) {
            selectedFragment.viewWillDisappear(animated);
        }
    }

    @Override
    public void viewDidDisappear(boolean animated) {
        super.viewDidDisappear(animated);
        if (selectedFragment != null) {
            selectedFragment.viewDidDisappear(animated);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fms_tab_bar_controller, container, false);

        FMSFragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            for (FMSFragment fragment : fragments) {
                fragment.setFragmentActivity(activity);
            }
        }

        FMSTabBar bar = getTabBar();
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        view.addView(bar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        reloadTabBarItems();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (selectedFragment != null) {
            showSelectedFragment(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fragments still in the child fragment manager at the next view are found by isAdded.
        addedFragments.clear();
    }


    private boolean isInstalled(FMSFragment fragment) {
        return addedFragments.contains(fragment) || fragment.isAdded();
    }

    private void reloadTabBarItems() {
        ArrayList<FMSTabBarItem> items = new ArrayList<>();
        for (FMSFragment fragment : fragments) {
            items.add(fragment.getTabBarItem());
        }
        tabBar.setItems(items);
        tabBar.setSelectedIndex(fragments.indexOf(selectedFragment));
    }

    /**
     * Shows the selected fragment and hides every other tab. The appearance callbacks are sent
     * only while this controller is on screen.
     */
    private void showSelectedFragment(FMSFragment previous) {
        FMSFragment fragment = selectedFragment;
        boolean shown = FMSNavigationController.isShownInHierarchy(this);
        if (shown) {
            if (previous != null) {
                previous.viewWillDisappear(false);
            }
            fragment.viewWillAppear(false);
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (FMSFragment other : fragments) {
            if (other != fragment && isInstalled(other)) {
                transaction.hide(other);
            }
        }
        if (isInstalled(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fmsTabBarContainer, fragment);
            addedFragments.add(fragment);
        }
        if (shown) {
            transaction.runOnCommit(() -> {
                if (previous != null) {
                    previous.viewDidDisappear(false);
                }
                fragment.viewDidAppear(false);
            });
        }
        //noinspection CheckResult
        transaction.commitAllowingStateLoss();
    }
}
