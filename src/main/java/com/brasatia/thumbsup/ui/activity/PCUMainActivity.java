/*
 * Hosts the main screen as a tab bar of four split controllers and walks the user through
 * first-run setup. Each onStart installs the tab bar as root if it is not already there, building
 * it once and reusing it afterwards. Each onResume schedules a check of stored preferences that
 * presents a non-cancelable picker for the first missing choice: patient language, then
 * practitioner language, then body type. When the activity is finishing for good, onDestroy clears
 * the application's stored map states.
 */
package com.brasatia.thumbsup.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnolin.fmslib.ui.FMSFragment;
import com.zalnolin.fmslib.ui.FMSFragmentActivity;
import com.zalnolin.fmslib.ui.FMSTabBarController;
import com.zalnolin.fmslib.ui.FMSTabBarControllerDelegate;
import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.ui.fragments.PCUCommunicatorSplitFragmentController;
import com.brasatia.thumbsup.ui.fragments.PCUDiarySplitFragmentController;
import com.brasatia.thumbsup.ui.fragments.PCUInitialSelectBodyTypeFragment;
import com.brasatia.thumbsup.ui.fragments.PCUInitialSelectPatientLanguageFragment;
import com.brasatia.thumbsup.ui.fragments.PCUInitialSelectPractionerLanguageFragment;
import com.brasatia.thumbsup.ui.fragments.PCUProfileSplitFragmentController;
import com.brasatia.thumbsup.ui.fragments.PCUResourcesSplitFragmentController;
import com.brasatia.thumbsup.ui.fragments.PCUTabBarController;

import java.util.ArrayList;
import java.util.List;

public class PCUMainActivity extends FMSFragmentActivity implements FMSTabBarControllerDelegate {

    /**
     * Kept across onStart calls so the same tab bar and its four tabs are reused rather than
     * rebuilt.
     */
    FMSTabBarController tabBarController;

    public void onStart(){
        super.onStart();

        // This will be used to make decisions on how to setup the UI.
        setupLayoutForModuleDeviceClassCombination();

    }

    public void checkLanguagePreferenceSelected(){
        // A Handler made with no arguments posts to the current thread's looper, here the main
        // thread since onResume runs on it, so the pickers are presented on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {

            // Code here will run in 200 ms
            if (!PreferenceKeys.isPatientLanguageSelected()){
                showSelectPatientLanguageFragment(null, true);
            }
            else if (!PreferenceKeys.isPractitionerLanguageSelected()){
                showSelectPractitionerLanguageFragment(null, true);
            }
            else if (!PreferenceKeys.isBodyTypeSelected()){
                showSelectBodyTypeFragment(null, true);
            }

        }, 200);
    }

    private void setupLayoutForModuleDeviceClassCombination(){

        // Skips all setup when the root is already a tab bar, so repeated onStart calls do not
        // replace it.
        if (!(getRootFragment() instanceof FMSTabBarController)) {

            if (tabBarController == null) {
                tabBarController = new PCUTabBarController();
                // Tab selections are reported back to this activity, whose handler does nothing.
                tabBarController.setDelegate(this);
                setRootFragment(tabBarController);
                ArrayList<FMSFragment> fragments = new ArrayList<>();

                fragments.add(new PCUCommunicatorSplitFragmentController());
                fragments.add(new PCUDiarySplitFragmentController());
                fragments.add(new PCUResourcesSplitFragmentController());
                fragments.add(new PCUProfileSplitFragmentController());

                tabBarController.setFragments(fragments);

            }
            else {
                // Display the tabbar controller root
                setRootFragment(tabBarController);
            }

            // Only a size class of 0 locks the screen to portrait; other size classes leave the
            // orientation unchanged.
            if (getSizeClass() == 0){

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Pops the first back stack with more than one entry, searching visible child fragments recursively.
     */

    private boolean onBackPressed(FragmentManager fragmentManager){

        if (fragmentManager != null){
            // A count above one is required, so the last entry of a stack is never popped here;
            // with one entry the search continues into visible child fragments.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack();
                return true;
            }

            List<Fragment> fragments = fragmentManager.getFragments();
            // Visits visible fragments depth first and stops at the first stack popped, so at most
            // one entry is removed per call; false means nothing was popped.
            for (Fragment fragment : fragments) {
                if (null != fragment && fragment.isVisible()) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (onBackPressed(childFragmentManager)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    @Override
    public void tabBarControllerDidSelectFragment(FMSTabBarController fragmentController, FMSFragment fragment) {}

    /**
     * Language functions
     */

    public void showSelectPatientLanguageFragment(String title, boolean firstBoot ){

        PCUInitialSelectPatientLanguageFragment selectPatientLanguageFragment = new PCUInitialSelectPatientLanguageFragment();
        // The picker is made non-cancelable; a null or empty title leaves the fragment's own title
        // in place.
        selectPatientLanguageFragment.setCancelable(false);
        selectPatientLanguageFragment.setFirstBoot(firstBoot);
        if ((title != null) && !title.isEmpty()) {
            selectPatientLanguageFragment.setTitle(title);
        }
        present(selectPatientLanguageFragment, false, null );

    }

    public void showSelectPractitionerLanguageFragment( String title, boolean firstBoot ){
        PCUInitialSelectPractionerLanguageFragment selectPractitionerLanguageFragment = new PCUInitialSelectPractionerLanguageFragment();
        selectPractitionerLanguageFragment.setCancelable(false);
        selectPractitionerLanguageFragment.setFirstBoot(firstBoot);
        if ((title != null) && !title.isEmpty()) {
            selectPractitionerLanguageFragment.setTitle(title);
        }
        present(selectPractitionerLanguageFragment, false, null);
    }

    public void showSelectBodyTypeFragment(String title, boolean firstBoot ){
        PCUInitialSelectBodyTypeFragment selectBodyTypeFragment = new PCUInitialSelectBodyTypeFragment();
        selectBodyTypeFragment.setCancelable(false);
        selectBodyTypeFragment.setFirstBoot(firstBoot);
        if (title != null && !title.isEmpty()) {
            selectBodyTypeFragment.setTitle(title);
        }
        present(selectBodyTypeFragment, false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLanguagePreferenceSelected();
    }


    protected void onDestroy() {

        // isFinishing separates a real exit from a recreation such as rotation, so map states
        // survive configuration changes.
        if (isFinishing()) {
            ((PCUApplication) getApplication()).clearMapStates();
        }
        super.onDestroy();

    }

}
