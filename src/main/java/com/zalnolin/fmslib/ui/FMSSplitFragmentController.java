/*
 * Hosts two navigation controllers side by side: a primary one in primaryHost and, on wide
 * layouts, a secondary one in secondaryHost that holds detail content. On compact widths the
 * separator and secondary host are hidden, the primary host fills the width, and detail fragments
 * are pushed onto the primary controller instead. showFragment and showDetailFragment swap the
 * controller fields at once but defer the child fragment transaction through queueRunnable. That
 * transaction is skipped when there is no activity or the activity has already saved its state.
 * Back presses and appearance callbacks are forwarded to whichever child controllers exist.
 */
package com.zalnolin.fmslib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnolin.fmslib.R;

public class FMSSplitFragmentController extends FMSFragment {
    protected FMSNavigationController primaryNavigationController;
    /**
     * Stays null until showDetailFragment runs on a wide layout, and nothing in this class sets it
     * back to null.
     */
    protected FMSNavigationController secondaryNavigationController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fms_split_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, unless showFragment set one or an earlier view had one, so it is non-null
        // from now on. handleBackButton depends on this when no secondary controller exists.
        if (primaryNavigationController == null) {
            primaryNavigationController = new FMSNavigationController();
        }

        // Collapses to a single pane: the primary host is widened to match its parent, and GONE
        // removes the separator and secondary host from the layout entirely.
        if (isCompactWidth()) {
            View primaryHost = view.findViewById(R.id.primaryHost);
            ViewGroup.LayoutParams layoutParams = primaryHost.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            primaryHost.setLayoutParams(layoutParams);
            view.findViewById(R.id.separator).setVisibility(View.GONE);
            view.findViewById(R.id.secondaryHost).setVisibility(View.GONE);
        }

    }

    @Override
    protected FMSFragment getTargetFragmentForAction(String action) {
        // Claims the show-detail action so that detail requests reach this class's
        // showDetailFragment. Every other action uses the base class's lookup.
        if (action.equals(kActionShowDetailFragment))
            return this;
        else
            return super.getTargetFragmentForAction(action);
    }

    @Override
    public void showDetailFragment(FMSFragment fragment) {
        if (isCompactWidth()) {
            primaryNavigationController.showDetailFragment(fragment);
        } else {
            if (fragment instanceof FMSNavigationController) {
                // Showing the current secondary controller again does nothing, which avoids a
                // redundant replace transaction.
                if (fragment == secondaryNavigationController)
                    return;
                secondaryNavigationController = (FMSNavigationController) fragment;
            } else {
                // If the fragment is already on top of the current detail stack, nothing happens.
                // Otherwise a fresh controller wraps it, and the previous detail stack is dropped.
                if (secondaryNavigationController != null && secondaryNavigationController.getTopFragment() == fragment)
                    return;
                secondaryNavigationController = new FMSNavigationController();
                secondaryNavigationController.push(fragment, false);
            }

            // The runnable reads the field when it runs, not when it is queued. If two detail
            // shows happen before it runs, both runnables commit the later controller.
            queueRunnable(() -> {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FMSFragmentActivity activity = getFragmentActivity();
                if (activity != null && !activity.onSaveInstanceStateWasCalled()) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.secondaryHost, secondaryNavigationController);
                    transaction.commitAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void showFragment(FMSFragment fragment) {
        if (fragment instanceof FMSNavigationController) {
            primaryNavigationController = (FMSNavigationController) fragment;
        } else {
            primaryNavigationController = new FMSNavigationController();
            primaryNavigationController.push(fragment, false);
        }

        // Works like the detail path: the field is replaced at once, and the replace in
        // primaryHost is committed later, only if the activity is present and has not saved its
        // state.
        queueRunnable(() -> {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FMSFragmentActivity activity = getFragmentActivity();
            if (activity != null && !activity.onSaveInstanceStateWasCalled()) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.primaryHost, primaryNavigationController);
                transaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    public boolean handleBackButton(boolean animated) {
        // Once a secondary controller exists, only it receives back presses. Its false result is
        // returned without trying the primary controller.
        if (secondaryNavigationController != null)
            return secondaryNavigationController.handleBackButton(animated);
        return primaryNavigationController.handleBackButton(animated);
    }


    @Override
    public void viewWillAppear(boolean animated) {
        // The base class is notified first, then each controller. The null checks cover the time
        // before a primary controller is assigned and the case where no detail controller has been
        // created.
        super.viewWillAppear(animated);
        if(primaryNavigationController!=null){
            primaryNavigationController.viewWillAppear(animated);
        }
        if(secondaryNavigationController!=null){
            secondaryNavigationController.viewWillAppear(animated);
        }
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);
        if(primaryNavigationController!=null){
            primaryNavigationController.viewDidAppear(animated);
        }
        if(secondaryNavigationController!=null){
            secondaryNavigationController.viewDidAppear(animated);
        }
    }

    @Override
    public void viewWillDisappear(boolean animated) {
        super.viewWillDisappear(animated);
        if(primaryNavigationController!=null){
            primaryNavigationController.viewWillDisappear(animated);
        }
        if(secondaryNavigationController!=null){
            secondaryNavigationController.viewWillDisappear(animated);
        }
    }

    @Override
    public void viewDidDisappear(boolean animated) {
        // Uses the same order as the other lifecycle forwards: base class, then primary, then
        // secondary.
        super.viewDidDisappear(animated);
        if(primaryNavigationController!=null){
            primaryNavigationController.viewDidDisappear(animated);
        }
        if(secondaryNavigationController!=null){
            secondaryNavigationController.viewDidDisappear(animated);
        }
    }


}
