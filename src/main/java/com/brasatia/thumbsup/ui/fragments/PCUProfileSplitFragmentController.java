/*
 * Hosts the profile screen inside the split layout and supplies its tab bar item. On a first
 * creation it shows a PCUProfileFragment, which is created lazily and reused. Each onPause stores
 * this controller's fragment state in PCUApplication under SAVED_STATE_KEY. The tab item is built
 * once from resources, then given a localised title on every call when a phrase mapper exists.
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

public class PCUProfileSplitFragmentController extends PCUSplitFragmentController {

    public static final String SAVED_STATE_KEY = "PCUProfileSplitFragmentController";
    PCUProfileFragment profileFragment;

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

        // A restored controller gets its child fragments back from the saved state, so the profile
        // fragment is shown only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(getProfileFragment());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The state is stored on each pause, not only at teardown, so the application always holds
        // the latest copy under this class's key.
        Fragment.SavedState savedState = getFragmentManager().saveFragmentInstanceState(this);
        PCUApplication application = (PCUApplication)getActivity().getApplication();
        application.setFragmentSavedState(SAVED_STATE_KEY, savedState);
    }

    public PCUProfileFragment getProfileFragment() {
        // A single instance is reused on later calls.
        if (profileFragment == null) {
            profileFragment = new PCUProfileFragment();
        }

        return profileFragment;
    }


    @Override
    public FMSTabBarItem getTabBarItem() {
        // The resource title and icon are used only when the item is first made. Later calls reuse
        // the same item.
        if (tabBarItem == null) {
            Context ctx = getFragmentActivity();
            Resources resources = ctx.getResources();
            String title = resources.getString(R.string.tab_profile);
            Drawable icon = resources.getDrawable(R.drawable.menu_profile_selector);

            tabBarItem = new FMSTabBarItem(ctx, title, icon);
        }

        // With no phrase mapper the item keeps its resource title. Otherwise the "title" phrase
        // from languageUI replaces it on every call, so a language change shows up the next time
        // the item is requested.
        PhraseMapper phrases = CommunicatorManager.getInstance().getPhraseMapper();
        if (phrases != null) {
            tabBarItem.setTitle(
                    phrases.phrase(PhraseDictionary.CodingKeys.languageUI, "title")
                            .getPatientPhrase()
                            .getText());
        }

        return tabBarItem;
    }
}
