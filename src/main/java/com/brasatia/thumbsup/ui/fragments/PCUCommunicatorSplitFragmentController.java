/*
 * Runs the communicator tab as a split controller. On a fresh view it shows one communicator
 * fragment, which is created lazily and cached. On every pause it stores its own fragment state in
 * the PCUApplication under SAVED_STATE_KEY. The tab bar item is built once from resources, and its
 * title is then replaced by the current phrase mapper's text on each request.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnolin.fmslib.ui.FMSTabBarItem;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;

public class PCUCommunicatorSplitFragmentController extends PCUSplitFragmentController {

    /**
     * Key for this tab's saved state in the application object; it differs from the diary
     * controller's key, so the two tabs do not overwrite each other's state.
     */
    public static final String SAVED_STATE_KEY = "PCUCommunicatorSplitFragmentController";

    PCUBaseFragment communicatorFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When state is being restored, the child is not shown again; it is only pushed when there
        // is no saved state.
        if (savedInstanceState == null) {
            showFragment(getCommunicatorFragment());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state is written on every pause, so the application always holds the latest snapshot
        // of this controller.
        PCUApplication application = (PCUApplication) getActivity().getApplication();
        Fragment.SavedState savedState = getFragmentManager().saveFragmentInstanceState(this);
        application.setFragmentSavedState(SAVED_STATE_KEY, savedState);
    }

    public PCUBaseFragment getCommunicatorFragment() {
        // The first call creates the fragment; later calls return the same instance.
        if (communicatorFragment == null) {
            communicatorFragment = new PCUCommunicatorFragment();
        }
        return communicatorFragment;
    }

    @Override
    public FMSTabBarItem getTabBarItem() {
        // The resource title and icon are only read when the item is first created.
        if (tabBarItem == null) {
            Context context = this.getFragmentActivity();
            String title = context.getResources().getString(R.string.tab_communicator);
            Drawable icon = context.getResources().getDrawable(R.drawable.menu_home_selector);
            tabBarItem = new FMSTabBarItem(context, title, icon);
        }
        // Runs on every call, so the title follows the mapper's current language. With no mapper,
        // the resource string stays.
        PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();
        if (mapper != null) {
            tabBarItem.setTitle(
                    mapper.phrase(
                            PhraseDictionary.CodingKeys.communicatorFrontPageUI,
                            "title")
                            .getPatientPhrase()
                            .getText());
        }
        return tabBarItem;
    }
}
