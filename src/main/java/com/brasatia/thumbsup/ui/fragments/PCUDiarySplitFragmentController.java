/*
 * Runs the diary tab as a split controller. On a fresh view it reads a shared preference: if the
 * diary introduction was already shown it opens the front page, otherwise the introduction. Both
 * children are created lazily and cached per controller. On every pause the controller stores its
 * fragment state in the PCUApplication under SAVED_STATE_KEY, and newInstance can start a new
 * controller from such a state. The tab title follows the phrase mapper like the communicator tab.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalnolin.fmslib.FMSPreferences;
import com.zalnolin.fmslib.ui.FMSTabBarItem;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;

public class PCUDiarySplitFragmentController extends PCUSplitFragmentController {

    public static final String SAVED_STATE_KEY = "PCUDiarySplitFragmentController";

    /**
     * Builds a controller that starts from a previously saved SavedState, such as the one onPause
     * stores. The state has to be set before the fragment is added.
     */
    public static PCUDiarySplitFragmentController newInstance(Fragment.SavedState savedState) {
        PCUDiarySplitFragmentController fragment = new PCUDiarySplitFragmentController();
        fragment.setInitialSavedState(savedState);
        return fragment;
    }

    PCUBaseFragment diaryIntroductionFragment;
    PCUBaseFragment diaryFrontPageFragment;
    PCUBaseFragment diaryAddEntryFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the split layout without attaching it; the container attaches the returned
        // view.
        return inflater.inflate(R.layout.fms_split_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();

        // Only on a fresh creation; a restored controller keeps whichever child was showing.
        if (savedInstanceState == null) {
            // Uses the introduction fragment's preference key. Once that flag is true, later fresh
            // views skip straight to the front page.
            Boolean didShowDiaryIntroduction =
                    FMSPreferences.preferenceBoolean(
                            FMSPreferences.DEFAULT_PREFERENCES_NAME,
                            PCUDiaryIntroductionFragment.Companion.getKDidShowDiaryIntroduction());
            if (didShowDiaryIntroduction) {
                showDiaryFrontPageFragment();
            } else {
                showDiaryIntroductionFragment();
            }
        }
    }

    /**
     * Public, so callers can switch the split between the introduction and the front page.
     */
    public void showDiaryIntroductionFragment() {
        showFragment(getDiaryIntroductionFragment());
    }

    public void showDiaryFrontPageFragment() {
        showFragment(getDiaryFrontPageFragment());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the state on every pause, so newInstance can rebuild the tab from the latest
        // snapshot.
        PCUApplication application = (PCUApplication) getActivity().getApplication();
        Fragment.SavedState savedState = getFragmentManager().saveFragmentInstanceState(this);
        application.setFragmentSavedState(SAVED_STATE_KEY, savedState);
    }

    /**
     * Created on first use; the same instance is reused on every later call.
     */
    public PCUBaseFragment getDiaryIntroductionFragment() {
        if (diaryIntroductionFragment == null) {
            diaryIntroductionFragment = new PCUDiaryIntroductionFragment();
        }
        return diaryIntroductionFragment;
    }

    public PCUBaseFragment getDiaryFrontPageFragment() {
        if (diaryFrontPageFragment == null) {
            diaryFrontPageFragment = new PCUDiaryFrontPageFragment();
        }
        return diaryFrontPageFragment;
    }




    @Override
    public FMSTabBarItem getTabBarItem() {
        // The resource title and icon are only used when the item is first built. Whenever a
        // mapper exists, the title is then replaced by the diary phrase on each call.
        if (tabBarItem == null) {
            Context context = this.getFragmentActivity();
            String title = context.getResources().getString(R.string.tab_diary);
            Drawable icon = context.getResources().getDrawable(R.drawable.menu_diary_selector);
            tabBarItem = new FMSTabBarItem(context, title, icon);
        }
        PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();
        if (mapper != null) {
            tabBarItem.setTitle(
                    mapper.phrase(
                            PhraseDictionary.CodingKeys.diaryUI,
                            "title")
                            .getPatientPhrase()
                            .getText());
        }
        return tabBarItem;
    }

}
