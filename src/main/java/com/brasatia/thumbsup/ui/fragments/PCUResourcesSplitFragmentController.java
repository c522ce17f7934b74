/*
 * Hosts the resources screen in the split layout and supplies its tab bar item. On each onPause it
 * stores its fragment state in PCUApplication under SAVED_STATE_KEY. newInstance takes such a
 * state and applies it before the controller is added, so a recreated controller returns to where
 * it was. Without saved state it starts by showing the resources list, which is created lazily and
 * reused.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalnolin.fmslib.ui.FMSTabBarItem;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;

public class PCUResourcesSplitFragmentController extends PCUSplitFragmentController {

    public static final String SAVED_STATE_KEY = "PCUResourcesSplitFragmentController";
    PCUResourcesListFragment resourcesListFragment;

    /**
     * setInitialSavedState must be called before the fragment is added, and a null state gives a
     * fresh controller. Restored state arrives as savedInstanceState, so onViewCreated then skips
     * showing the list again.
     */
    public static PCUResourcesSplitFragmentController newInstance(Fragment.SavedState savedState) {
        PCUResourcesSplitFragmentController controller =  new PCUResourcesSplitFragmentController();
        controller.setInitialSavedState(savedState);
        return controller;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fms_split_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a fresh start shows the list; a restored controller already has its child fragments
        // from the saved state.
        if (savedInstanceState == null) {
            showResourcesFragment();
        }
    }

    public void showResourcesFragment() {
        showFragment(getResourcesListFragment());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Written on every pause so the stored state stays current. It is the kind of state
        // newInstance accepts.
        Fragment.SavedState savedState = getFragmentManager().saveFragmentInstanceState(this);
        PCUApplication application = (PCUApplication)getActivity().getApplication();
        application.setFragmentSavedState(SAVED_STATE_KEY, savedState);
    }




    public PCUResourcesListFragment getResourcesListFragment() {
        // One list fragment is kept for the controller's life, so showResourcesFragment always
        // shows the same instance.
        if (resourcesListFragment == null) {
            resourcesListFragment = new PCUResourcesListFragment();
        }

        return resourcesListFragment;
    }


    @Override
    public FMSTabBarItem getTabBarItem() {
        // The resource title and icon are used only when the item is first built.
        if (tabBarItem == null) {
            Context ctx = getFragmentActivity();
            Resources resources = ctx.getResources();
            String title = resources.getString(R.string.tab_resources);
            Drawable icon = resources.getDrawable(R.drawable.menu_resources_selector);

            tabBarItem = new FMSTabBarItem(ctx, title, icon);
        }

        // When a phrase mapper exists, the title is set from "resourcesTitle" on every call, the
        // same key the list uses for its own title. Otherwise the resource string remains.
        PhraseMapper phrases = CommunicatorManager.getInstance().getPhraseMapper();
        if (phrases != null) {
            tabBarItem.setTitle(
                    phrases.phrase(PhraseDictionary.CodingKeys.resourcesUI, "resourcesTitle")
                            .getPatientPhrase()
                            .getText());
        }

        return tabBarItem;
    }
}
