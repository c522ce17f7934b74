/*
 * Activity that hosts a single root FMSFragment in its fmsRootFragmentContainer layout and records
 * when instance state has been saved. Fragments read that flag to skip transactions, and onStart
 * attaches the root again once state is no longer saved. Modal presentation and the back button
 * are passed to the root fragment.
 */
package com.zalnolin.fmslib.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnolin.fmslib.R;

public class FMSFragmentActivity extends FMSActivity {

    private FMSFragment rootFragment = null;
    private boolean onSaveInstanceStateWasCalled = false;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.fms_fragment_activity);

        onSaveInstanceStateWasCalled = false;

        if (rootFragment != null) {
            setRootFragment(rootFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // setRootFragment skipped its transaction while state was saved; calling it with the same
        // fragment now only commits it, since the appear and disappear hooks run only for a
        // different fragment.
        if (onSaveInstanceStateWasCalled) {
            onSaveInstanceStateWasCalled = false;

            if (rootFragment != null) {
                setRootFragment(rootFragment);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public FMSFragment getRootFragment() {
        return rootFragment;
    }

    public boolean onSaveInstanceStateWasCalled() {
        return onSaveInstanceStateWasCalled;
    }

    /**
     * rootFragment must be non-null, as it is used before any check. Order for a new fragment: old
     * willDisappear, new willAppear, commit, old didDisappear, new didAppear.
     */
    public void setRootFragment(FMSFragment rootFragment) {
        FMSFragment oldFragment = this.rootFragment;
        if (oldFragment != null && oldFragment != rootFragment) {
            oldFragment.viewWillDisappear(false);
        }

        this.rootFragment = rootFragment;
        rootFragment.setFragmentActivity(this);

        if (oldFragment != rootFragment) {
            rootFragment.viewWillAppear(false);
        }

        // Before onCreate there is no window, nor container: onCreate attaches the root then.
        if (!onSaveInstanceStateWasCalled && getWindow() != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            LinearLayout container = findViewById(R.id.fmsRootFragmentContainer);
            // An empty container takes an add, and an occupied one a replace, so the old fragment
            // leaves.
            if (container.getChildCount() == 0) {
                transaction.add(R.id.fmsRootFragmentContainer, rootFragment);
            } else {
                transaction.replace(R.id.fmsRootFragmentContainer, rootFragment);
            }
            //noinspection CheckResult
            transaction.commitAllowingStateLoss();
        }

        if (oldFragment != null && oldFragment != rootFragment) {
            oldFragment.viewDidDisappear(false);
        }
        if (oldFragment != rootFragment) {
            rootFragment.viewDidAppear(false);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveInstanceStateWasCalled = true;
    }

    /**
     * Does nothing when no root is set.
     */
    protected void present(FMSFragment fragment, boolean animated, Runnable completion) {
        FMSFragment root = rootFragment;
        if (root != null) {
            root.present(fragment, animated, completion);
        }
    }

    @Override
    public void onBackPressed() {
        FMSFragment root = getRootFragment();
        // The system default runs only when there is no root or the root chain has no modal to
        // dismiss.
        if (root == null || !root.handleBackButton(true)) {
            super.onBackPressed();
        }
    }
}
