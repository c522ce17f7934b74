/*
 * Shows an HTML introduction to the diary. When its button is pressed, it records in the default
 * preferences that the introduction was shown and moves on to the diary front page.
 */
package com.brasatia.thumbsup.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalnolin.fmslib.FMSPreferences
import com.zalnolin.fmslib.FMSUtils
import com.brasatia.thumbsup.R
import com.brasatia.thumbsup.databinding.FragmentDiaryIntroductionBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PCUDiaryIntroductionFragment : PCUBaseFragment() {

    private var _binding: FragmentDiaryIntroductionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentDiaryIntroductionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The page is read from the app's assets. If there is no activity, the web view stays
        // empty, and AssetManager.open throws IOException when the file is missing.
        val introStream = activity?.assets?.open("diary/diary-introduction.html")
        introStream?.let {
            val introHtml: String = FMSUtils.stringFromInputStream(introStream)
            binding.webView.loadData(introHtml, "text/html", "utf-8")
        }

        binding.button.isEnabled = true
        binding.button.setOnClickListener {
            // In this fragment the button is the only place that sets the flag, and the flag is
            // written before the front page replaces this screen.
            FMSPreferences.setPreferenceBoolean(FMSPreferences.DEFAULT_PREFERENCES_NAME, kDidShowDiaryIntroduction, true)
            showDiaryFrontPageFragment()
        }

        val navBarTintColor = FMSUtils.webColor("#000000")

        val navBarBarTintColor = resources.getColor(R.color.fmsNavigationBarColor)
        configureNavigationBars(navBarTintColor, navBarBarTintColor, navBarTintColor)

    }
    companion object {
        /**
         * Preference key for the flag written by the button.
         */
        val kDidShowDiaryIntroduction = "didShowDiaryIntroduction"
    }

    var _diaryFrontPageFragment: PCUBaseFragment? = null

    /**
     * Creates the front page once and returns the same instance on later calls, so repeated
     * presses show one fragment object rather than building new ones.
     */
    fun getDiaryFrontPageFragment(): PCUBaseFragment? {
        if( _diaryFrontPageFragment  == null)
        {
            _diaryFrontPageFragment = PCUDiaryFrontPageFragment()
        }
        return _diaryFrontPageFragment
    }
    fun showDiaryFrontPageFragment() {
        showFragment(getDiaryFrontPageFragment())
    }


}
