/*
 * Base fragment for modal presentation: a fragment shows another either full screen, added over
 * the root container while the presenter is hidden, or as a popover dialog. Requests climb to the
 * outermost FMSFragment, which keeps the presentedFragment/presentingFragment links and runs the
 * transaction. present and dismiss work is queued until this fragment's view is created. The
 * viewWill/Did Appear/Disappear hooks fire around each transaction, and completions run in
 * onResume, onPause or onDismiss. Navigation, tab bar and split controllers are found by walking
 * up parent fragments.
 */
package com.zalnolin.fmslib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.R;

import java.util.ArrayList;
import java.util.List;

public class FMSFragment extends DialogFragment {
    /**
     * Marker for the int style constants below; it has no members and checks no range.
     */
    public @interface FMSModalPresentationStyle {};
    public static final int FMSModalPresentationAutomatic = 0;
    public static final int FMSModalPresentationFullScreen = 1;
    public static final int FMSModalPresentationPopOver = 2;

    /**
     * Shared by every instance: the first constructor replaces Automatic with a concrete style,
     * and all later instances start from that value.
     */
    private static int automaticModalPresentationStyle = FMSModalPresentationAutomatic;

    /**
     * Keys passed to getTargetFragmentForAction so that an override can choose which fragment
     * handles each kind of show request.
     */
    protected static final String kActionShowFragment = "showFragment";
    protected static final String kActionShowDetailFragment = "showDetailFragment";

    private int modalPresentationStyle;
    protected FMSTabBarItem tabBarItem = null;
    private FMSFragmentActivity fragmentActivity;

    private String title;

    private FMSNavigationItem navigationItem = null;


    FMSNavigationController navigationController;

    protected boolean wasPoppedFromNavigationController;

    /**
     * Two-way link while a modal is up: the presenter holds presentedFragment and the presented
     * child holds presentingFragment, and the back button and dismiss walk these links.
     */
    protected FMSFragment presentedFragment;
    protected FMSFragment presentingFragment;

    /**
     * Set when present or dismiss starts, and cleared in onResume, onPause or onDismiss.
     */
    private boolean isBeingPresented;
    private boolean isBeingDismissed;
    /**
     * Each runs at most once, in the lifecycle callback that ends the matching transition, and is
     * then set to null.
     */
    private Runnable dismissCompletion;
    private Runnable presentCompletion;



    /**
     * Here the fragment is not attached yet, so getActivity() gives null, isCompactWidth() reports
     * compact, and the first instance fixes the shared style as FullScreen.
     */
    public FMSFragment() {
        setRetainInstance(true);
        if (automaticModalPresentationStyle == FMSModalPresentationAutomatic) {
            if (isCompactWidth()) {
                automaticModalPresentationStyle = FMSModalPresentationFullScreen;
            } else {
                automaticModalPresentationStyle = FMSModalPresentationPopOver;
            }
        }
        modalPresentationStyle = automaticModalPresentationStyle;
    }


    public @FMSModalPresentationStyle int getModalPresentationStyle() {
        return modalPresentationStyle;
    }

    public void setModalPresentationStyle(@FMSModalPresentationStyle int modalPresentationStyle) {
        this.modalPresentationStyle = modalPresentationStyle;
    }



    /**
     * Built lazily from the title as it is at first call; after that setTitle keeps it in sync.
     */
    public FMSTabBarItem getTabBarItem() {
        if (tabBarItem == null) {
            tabBarItem = new FMSTabBarItem(getContext(), title, null);
        }
        return tabBarItem;
    }

    public void setTabBarItem(FMSTabBarItem tabBarItem) {
        this.tabBarItem = tabBarItem;
    }


    public List<FMSBarButtonItem> getToolbarItems() {
        return null;
    }


    /**
     * Cached only once an FMSFragmentActivity is found, so a null result is retried on the next
     * call.
     */
    public FMSFragmentActivity getFragmentActivity() {
        if (fragmentActivity == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof FMSFragmentActivity) {
                fragmentActivity = (FMSFragmentActivity) activity;
            }
        }
        return fragmentActivity;
    }


    void setFragmentActivity(FMSFragmentActivity activity) {
        fragmentActivity = activity;
    }

    /**
     * Stores the controller first, so that getNavigationItem, called next, creates the item bound
     * to it if no item exists yet.
     */
    public final void wasPushedTo(FMSNavigationController navigationController) {
        this.navigationController = navigationController;
        getNavigationItem();
    }

    public final void wasPoppedFrom(FMSNavigationController navigationController) {
        this.navigationController = null;
        wasPoppedFromNavigationController = true;
    }

    /**
     * Lookup order: this fragment itself, then the controller it was pushed to, then the chain of
     * FMSFragment parents; null when none of these gives one.
     */
    public FMSNavigationController getNavigationController() {
        if (this instanceof FMSNavigationController) {
            return (FMSNavigationController)this;
        }
        if (navigationController != null) {
            return navigationController;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FMSFragment) {
            return ((FMSFragment)parentFragment).getNavigationController();
        }
        return null;
    }

    /**
     * Same upward walk as getNavigationController, without a pushed-to shortcut.
     */
    public FMSTabBarController getTabBarController() {
        if (this instanceof FMSTabBarController) {
            return (FMSTabBarController) this;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FMSFragment) {
            return ((FMSFragment) parentFragment).getTabBarController();
        }
        return null;
    }

    public FMSSplitFragmentController getSplitFragmentController() {
        if (this instanceof FMSSplitFragmentController) {
            return (FMSSplitFragmentController) this;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FMSFragment) {
            return ((FMSFragment) parentFragment).getSplitFragmentController();
        }
        return null;
    }


    /**
     * This version only asks the parent, so with no override anywhere up the chain the result is
     * null.
     */
    protected FMSFragment getTargetFragmentForAction(String action) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FMSFragment) {
            return ((FMSFragment)parentFragment).getTargetFragmentForAction(action);
        }
        return null;
    }


    /**
     * With no fragment claiming the action, the fragment is shown modally and animated.
     */
    public void showFragment(FMSFragment fragment) {
        FMSFragment targetFragment = getTargetFragmentForAction(kActionShowFragment);
        if (targetFragment != null) {
            targetFragment.showFragment(fragment);
        } else {
            present(fragment, true, null);
        }
    }


    public void showDetailFragment(FMSFragment fragment) {
        FMSFragment targetFragment = getTargetFragmentForAction(kActionShowDetailFragment);
        if (targetFragment != null) {
            targetFragment.showDetailFragment(fragment);
        } else {
            present(fragment, true, null);
        }
    }


    /**
     * The item is created once, with whatever controller is reachable at that call, and is reused
     * afterwards.
     */
    public FMSNavigationItem getNavigationItem() {
        FMSNavigationController controller = getNavigationController();

        if (navigationItem == null) {
            navigationItem = new FMSNavigationItem(controller);
        }

        return navigationItem;
    }


    public String getTitle() {
        return title;
    }


    /**
     * The title always goes to the stored field, then to whichever bar is reachable, then to an
     * existing tab bar item.
     */
    public void setTitle(String title) {
        this.title = title;

        FMSNavigationController navigationController = getNavigationController();
        if (navigationController != null && navigationController.getNavigationBar() != null) {
            FMSNavigationItem navigationItem = getNavigationItem();
            if (navigationItem != null) {
                navigationItem.setTitle(title);
            }
            navigationController.getNavigationBar().setTitle(title);
        } else {
            // Without a navigation controller, only direct children of the root view are checked
            // for a navigation bar; deeper bars keep their old title.
            View root = getView();
            if (root instanceof ViewGroup) {
                for (int i = 0, n = ((ViewGroup) root).getChildCount(); i < n; ++i) {
                    View child = ((ViewGroup) root).getChildAt(i);
                    if (child instanceof FMSNavigationBar) {
                        ((FMSNavigationBar) child).setTitle(title);
                    }
                }
            }
        }

        // A tab bar item not created yet needs no update, because getTabBarItem later builds it
        // from the stored title.
        if (tabBarItem != null) {
            tabBarItem.setTitle(title);
        }
    }


    /**
     * Only a presenter covered by a full-screen child is hidden, so only it gets
     * viewWillDisappear. A popover leaves the presenter visible.
     */
    protected void present(FMSFragment child, boolean animated, Runnable completion) {
        if (child.modalPresentationStyle == FMSModalPresentationFullScreen) {
            viewWillDisappear(animated);
        }

        // Nested fragments forward the request upward, so the transaction always runs in the
        // outermost FMSFragment's fragment manager, and the child is told once, there.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FMSFragment) {
            ((FMSFragment)parentFragment).present(child, animated, completion);
        } else {
            child.viewWillAppear(animated);
            // Queued until this fragment's view exists; after that queueRunnable runs it at once.
            queueRunnable(() -> {
                presentedFragment = child;
                child.isBeingPresented = true;

                child.setFragmentActivity(fragmentActivity);

                // presentedFragment is this outermost fragment's field, so dismiss and the back
                // button find the modal here.
                presentedFragment.presentingFragment = FMSFragment.this;
                presentedFragment.presentCompletion = completion;

                // After onSaveInstanceState, no transaction is started, but the links above are
                // still set. The manager is looked up only then: once the state is saved, as when
                // the activity is recreated, this fragment may have none.
                if (!fragmentActivity.onSaveInstanceStateWasCalled()) {
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // This branches on the presented fragment's style, as dismiss() later does.
                    if (child.modalPresentationStyle != FMSModalPresentationPopOver) {
                        if (animated) {
                            transaction.setCustomAnimations(R.anim.fms_fragment_slide_up_enter, 0);
                        }

                        // The child goes into the activity's root container and this fragment is
                        // hidden, so only the child shows.
                        transaction.add(R.id.fmsRootFragmentContainer, child);

                        transaction.hide(FMSFragment.this);
                    }
                    // Runs once the transaction is applied; the presenter gets viewDidDisappear
                    // only when it was hidden.
                    transaction.runOnCommit(() -> {
                        child.viewDidAppear(animated);
                        if (child.modalPresentationStyle != FMSModalPresentationPopOver) {
                            viewDidDisappear(animated);
                        }
                    });

                    // A popover commits through DialogFragment.show with the same transaction, so
                    // runOnCommit applies to it as well.
                    if (child.modalPresentationStyle == FMSModalPresentationPopOver) {
                        child.show(transaction, null);
                    } else {
                        //noinspection CheckResult
                        transaction.commitAllowingStateLoss();
                    }
                }
            });
        }
    }


    /**
     * Called on a presented child, which holds no presentedFragment, the request goes to its
     * presenter, so either side of the link can dismiss.
     */
    protected void dismiss(boolean animated, Runnable completion) {
        queueRunnable(() -> {
            if (presentedFragment == null) {
                if (presentingFragment != null) {
                    presentingFragment.dismiss(animated, completion);
                }
                return;
            }

            presentedFragment.viewWillDisappear(animated);
            // The presenter reappears only if a full-screen child covered it.
            if (presentedFragment.modalPresentationStyle == FMSModalPresentationFullScreen) {
                viewWillAppear(animated);
            }

            presentedFragment.isBeingDismissed = true;
            presentedFragment.dismissCompletion = completion;

            // Once state is saved no transaction runs, but the link is still cleared at the end.
            if (!fragmentActivity.onSaveInstanceStateWasCalled()) {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (presentedFragment.modalPresentationStyle == FMSModalPresentationFullScreen) {
                    if (animated) {
                        transaction.setCustomAnimations(0, R.anim.fms_fragment_slide_down_exit);
                    }
                    transaction.remove(presentedFragment);
                    transaction.show(FMSFragment.this);
                    // Captured because presentedFragment is set to null below, before the commit
                    // callback runs.
                    FMSFragment dismissingFragment = presentedFragment;
                    transaction.runOnCommit(() -> {
                        dismissingFragment.viewDidDisappear(animated);
                        viewDidAppear(animated);
                    });
                    //noinspection CheckResult
                    transaction.commitAllowingStateLoss();
                } else {
                    // A popover closes as a dialog; onDismiss then sends viewDidDisappear and runs
                    // the completion.
                    presentedFragment.dismissAllowingStateLoss();
                }
            }

            presentedFragment = null;
        });
    }


    /**
     * Recurses to the topmost presented fragment, which dismisses itself through its presenter;
     * false only when this fragment neither presents nor is presented, so the activity handles
     * back.
     */
    public boolean handleBackButton(boolean animated) {
        if (presentedFragment != null) {
            return presentedFragment.handleBackButton(animated);
        } else if (presentingFragment != null) {
            dismiss(animated, null);
            return true;
        }
        return false;
    }


    public void viewWillAppear(boolean animated) {
    }


    public void viewWillDisappear(boolean animated) {
    }


    public void viewDidAppear(boolean animated) {
    }


    public void viewDidDisappear(boolean animated) {
    }


    /**
     * Full-screen children finish dismissal here, when removal pauses them; dialogs finish in
     * onDismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!getShowsDialog()) {
            if (dismissCompletion != null) {
                dismissCompletion.run();
                dismissCompletion = null;
            }
            isBeingDismissed = false;
        }
    }


    /**
     * Runs for both styles: the new child resumes once its transaction is applied.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presentCompletion != null) {
            presentCompletion.run();
            presentCompletion = null;
        }

        isBeingPresented = false;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getShowsDialog()) {
            viewDidDisappear(false);
            if (dismissCompletion != null) {
                dismissCompletion.run();
                dismissCompletion = null;
            }
            isBeingDismissed = false;
        }
    }


    /**
     * Non-null until the view is created; afterwards null marks that queued work runs immediately.
     */
    private ArrayList<Runnable> runnables = new ArrayList<>();


    /**
     * Synchronized with processRunnables, so a runnable queued while the queue drains is not lost
     * or run twice.
     */
    protected synchronized void queueRunnable(Runnable r) {
        if (runnables == null) {
            r.run();
        } else {
            runnables.add(r);
        }
    }


    /**
     * Runs queued work in arrival order, then switches to immediate mode for good.
     */
    protected synchronized void processRunnables() {
        if (runnables != null) {
            for (Runnable r : runnables) {
                r.run();
            }
            runnables = null;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // For a popover, the dialog window gets a transparent background and no title before the
        // view is returned, and touches outside do not close it.
        if (getShowsDialog()) {
            Dialog dialog = getDialog();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Queued present and dismiss calls run now that the view exists.
        processRunnables();

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view inflated without a parent, as a popover's is, has none yet.
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);

        if (getShowsDialog()) {
            view.setBackgroundResource(R.drawable.fms_ios_styled_dialog_bg);
            Context context = view.getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Each side is the larger of a fixed dp size and half the screen; if dpToPx gives 960
            // for 320 dp on a 1080 px wide screen, the width is max(960, 540) = 960.
            int width = Math.max(
                    FMSDevice.dpToPx(context, 320.0f),
                    displayMetrics.widthPixels / 2);
            int height = Math.max(
                    FMSDevice.dpToPx(context, 480.0f),
                    displayMetrics.heightPixels / 2);
            Window window = getDialog().getWindow();
            window.setLayout(width, height);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Darkens the content behind the popover to 60 percent.
            layoutParams.dimAmount = 0.6f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            view.setBackgroundResource(R.color.fmsPanelBackgroundColor);
        }
    }


    public final boolean isBeingPresented() {
        return isBeingPresented;
    }


    public final boolean isBeingDismissed() {
        return isBeingDismissed;
    }



    /**
     * If this fragment's view goes away while the presenter still points to it, dismiss forwards
     * to the presenter so the link and hooks are cleaned up without animation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presentingFragment != null && presentingFragment.presentedFragment == this) {
            dismiss(false, null);
        }
    }



    /**
     * DialogFragment's own dismiss goes through the animated path, so the link bookkeeping always
     * runs.
     */
    @Override
    public final void dismiss() {
        dismiss(true, null);
    }


    private void setDialogPosition() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
    }


    /**
     * A missing activity counts as compact.
     */
    public boolean isCompactWidth() {
        FMSFragmentActivity fragmentActivity = getFragmentActivity();
        // size class 0 is the compact width class
        return fragmentActivity == null ||
                fragmentActivity.getSizeClass() == 0;
    }

}
