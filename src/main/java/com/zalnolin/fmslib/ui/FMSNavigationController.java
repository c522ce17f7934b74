package com.zalnolin.fmslib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnolin.fmslib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A navigation bar over a stack of fragments. The stack lives in the child fragment manager: every
 * fragment of the stack is added, and all but the top one are hidden, so each keeps its state
 * until it is popped.
 *
 * Fragments pushed before this controller has a view are only recorded, and are added once the
 * view exists.
 */
public class FMSNavigationController extends FMSFragment {

    private final ArrayList<FMSFragment> fragments = new ArrayList<>();

    private FMSNavigationBar navigationBar;
    private LinearLayout toolbar;
    private FMSBarButtonItem backButtonItem;
    private boolean toolbarHidden = false;

    // True while the stack has been added to the child fragment manager of the current view.
    private boolean installed = false;

    // The stack fragment that was last told viewDidAppear and not yet viewDidDisappear. It keeps
    // forwarded callbacks from reaching a fragment twice.
    private FMSFragment appearedFragment;


    public FMSFragment getTopFragment() {
        if (fragments.isEmpty()) {
            return null;
        }
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Null until this controller's view exists.
     */
    public FMSNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * The toolbar under the stack shows the top fragment's toolbar items, unless it is hidden.
     */
    public void setToolbarHidden(boolean hidden) {
        toolbarHidden = hidden;
        updateToolbar();
    }

    /**
     * A fragment already on the stack is not pushed again.
     */
    public void push(FMSFragment fragment, boolean animated) {
        if (fragment == null || fragments.contains(fragment)) {
            return;
        }
        FMSFragment previous = getTopFragment();
        fragments.add(fragment);
        fragment.wasPushedTo(this);
        // The item may have been created before the push, without a controller.
        fragment.getNavigationItem().setNavigationController(this);
        FMSFragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            fragment.setFragmentActivity(activity);
        }

        if (installed) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (previous != null) {
                transaction.hide(previous);
            }
            transaction.add(R.id.fmsNavigationContainer, fragment);
            commitTransition(transaction, fragment, animated);
        }

        updateNavigationBar();
    }

    /**
     * Returns the popped fragment, or null when only the root is left.
     */
    public FMSFragment popFragment(boolean animated) {
        if (fragments.size() <= 1) {
            return null;
        }
        FMSFragment popped = fragments.remove(fragments.size() - 1);
        FMSFragment top = getTopFragment();

        if (installed) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(popped);
            transaction.show(top);
            commitTransition(transaction, top, animated);
        }

        popped.wasPoppedFrom(this);
        updateNavigationBar();
        return popped;
    }

    /**
     * Commits a push or pop that brings fragment to the top, with the appear and disappear
     * callbacks around it; the appear ones only while this controller is shown.
     */
    private void commitTransition(FragmentTransaction transaction, FMSFragment fragment, boolean animated) {
        FMSFragment disappearing = appearedFragment;
        boolean appear = isShownInHierarchy(this);
        if (disappearing != null) {
            disappearing.viewWillDisappear(animated);
        }
        if (appear) {
            fragment.viewWillAppear(animated);
        }
        transaction.runOnCommit(() -> {
            if (disappearing != null) {
                disappearing.viewDidDisappear(animated);
                if (appearedFragment == disappearing) {
                    appearedFragment = null;
                }
            }
            if (appear) {
                fragment.viewDidAppear(animated);
                appearedFragment = fragment;
            }
        });
        //noinspection CheckResult
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showFragment(FMSFragment fragment) {
        push(fragment, true);
    }

    @Override
    public void showDetailFragment(FMSFragment fragment) {
        push(fragment, true);
    }

    /**
     * Claims showFragment, so a fragment on the stack that shows another one pushes it here.
     * showDetailFragment goes on to the parents (a split controller claims it).
     */
    @Override
    protected FMSFragment getTargetFragmentForAction(String action) {
        if (kActionShowFragment.equals(action)) {
            return this;
        }
        return super.getTargetFragmentForAction(action);
    }

    /**
     * A presented fragment is handled first. Otherwise Back pops, unless only the root is left.
     */
    @Override
    public boolean handleBackButton(boolean animated) {
        if (presentedFragment == null && fragments.size() > 1) {
            popFragment(animated);
            return true;
        }
        return super.handleBackButton(animated);
    }


    @Override
    public void viewWillAppear(boolean animated) {
        super.viewWillAppear(animated);
        FMSFragment top = getTopFragment();
        if (top != null && top.getView() != null && appearedFragment != top) {
            top.viewWillAppear(animated);
        }
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);
        FMSFragment top = getTopFragment();
        if (top != null && top.getView() != null && appearedFragment != top) {
            top.viewDidAppear(animated);
            appearedFragment = top;
        }
    }

    @Override
    public void viewWillDisappear(boolean animated) {
        super.viewWillDisappear(animated);
        if (appearedFragment != null) {
            appearedFragment.viewWillDisappear(animated);
        }
    }

    @Override
    public void viewDidDisappear(boolean animated) {
        super.viewDidDisappear(animated);
        if (appearedFragment != null) {
            FMSFragment disappeared = appearedFragment;
            appearedFragment = null;
            disappeared.viewDidDisappear(animated);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fms_navigation_controller, container, false);
        navigationBar = view.findViewById(R.id.fmsNavigationBar);
        toolbar = view.findViewById(R.id.fmsNavigationToolbar);
        backButtonItem = null;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        installFragments();
        updateNavigationBar();
    }

    @Override
    public void onDestroyView() {
        // The top fragment leaves the screen with this view.
        if (appearedFragment != null) {
            FMSFragment disappeared = appearedFragment;
            appearedFragment = null;
            disappeared.viewWillDisappear(false);
            disappeared.viewDidDisappear(false);
        }
        installed = false;
        navigationBar = null;
        toolbar = null;
        backButtonItem = null;
        super.onDestroyView();
    }


    /**
     * Brings the child fragment manager in line with the stack: fragments popped meanwhile are
     * removed, missing ones added, and only the top one is shown.
     */
    private void installFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!fragments.contains(fragment)) {
                transaction.remove(fragment);
            }
        }

        FMSFragment top = getTopFragment();
        for (FMSFragment fragment : fragments) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.fmsNavigationContainer, fragment);
            }
            if (fragment == top) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        if (top != null && appearedFragment != top && isShownInHierarchy(this)) {
            top.viewWillAppear(false);
            transaction.runOnCommit(() -> {
                if (appearedFragment != top && getTopFragment() == top) {
                    top.viewDidAppear(false);
                    appearedFragment = top;
                }
            });
        }

        installed = true;
        //noinspection CheckResult
        transaction.commitAllowingStateLoss();
    }


    void navigationItemDidChange(FMSNavigationItem navigationItem) {
        FMSFragment top = getTopFragment();
        if (top != null && top.getNavigationItem() == navigationItem) {
            updateNavigationBar();
        }
    }

    /**
     * Shows the top fragment's item: its title (or the fragment's title when the item has none), a
     * back button unless it is hidden or the top is the root, then the left items, and the right
     * items.
     */
    private void updateNavigationBar() {
        if (navigationBar == null) {
            return;
        }
        FMSFragment top = getTopFragment();
        if (top == null) {
            navigationBar.setTitle(null);
            navigationBar.setLeftItems(null);
            navigationBar.setRightItems(null);
            updateToolbar();
            return;
        }

        FMSNavigationItem item = top.getNavigationItem();
        String title = item.getTitle() != null ? item.getTitle() : top.getTitle();
        navigationBar.setTitle(title);

        List<FMSBarButtonItem> leftItems = new ArrayList<>();
        if (fragments.size() > 1 && !item.getHidesBackButton()) {
            leftItems.add(getBackButtonItem());
        }
        leftItems.addAll(item.getLeftItems());
        navigationBar.setLeftItems(leftItems);
        navigationBar.setRightItems(item.getRightItems());

        updateToolbar();
    }

    private FMSBarButtonItem getBackButtonItem() {
        if (backButtonItem == null) {
            String title = "\u2039 " + navigationBar.getContext().getString(R.string.fms_back);
            // Not debounced: each tap pops one level, however quickly the taps follow.
            backButtonItem = new FMSBarButtonItem(navigationBar.getContext(), title,
                    v -> popFragment(true));
        }
        return backButtonItem;
    }

    private void updateToolbar() {
        if (toolbar == null) {
            return;
        }
        toolbar.removeAllViews();
        FMSFragment top = getTopFragment();
        List<FMSBarButtonItem> items = top != null ? top.getToolbarItems() : null;
        if (items != null) {
            for (FMSBarButtonItem item : items) {
                ViewParent parent = item.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(item);
                }
                toolbar.addView(item, new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
        boolean visible = !toolbarHidden && items != null && !items.isEmpty();
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * True when the fragment and all its parents are added and none is hidden, as a hidden tab or
     * a presenter covered by a full-screen fragment is.
     */
    static boolean isShownInHierarchy(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (!f.isAdded() || f.isHidden()) {
                return false;
            }
        }
        return true;
    }
}
