/*
 * Builds the screen for writing a new diary entry, then writes it as a DiaryEntryRealm. The entry
 * has a mood picked through a PCUDiarySelectMoodFragment dialog, one question row per
 * DiaryEntryItem.Kind and free notes. onCreateView restores the mood from saved state first, so
 * onViewCreated can either show it or open the mood dialog, and setupToolbar can set Save's
 * enabled state from it. Each row is tagged with its kind name, and collectData,
 * onSaveInstanceState and restoreData all find rows and their text by that tag. Save and Cancel
 * both clear the mood and pop back, falling back to a placeholder detail fragment when nothing is
 * popped.
 */
package com.brasatia.thumbsup.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnolin.fmslib.ui.FMSBarButtonItem
import com.zalnolin.fmslib.ui.FMSDebouncingOnClickListener
import com.brasatia.thumbsup.R
import com.brasatia.thumbsup.bll.realm.RealmManager
import com.brasatia.thumbsup.bll.realm.model.DiaryEntryRealm
import com.brasatia.thumbsup.bll.realm.model.KindRealm
import com.brasatia.thumbsup.databinding.FragmentAddDiaryEntryBinding
import com.brasatia.thumbsup.model.CommunicatorManager
import com.brasatia.thumbsup.model.diary.DiaryEntry
import com.brasatia.thumbsup.model.diary.DiaryEntryItem
import com.brasatia.thumbsup.model.language.Language
import com.brasatia.thumbsup.model.language.PhraseMapper
import io.realm.Realm
import io.realm.RealmList

class PCUAddDiaryEntryFragment : PCUBaseFragment(), PCUDiarySelectMoodFragment.OnMoodSelectedListener {

    private var _binding: FragmentAddDiaryEntryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Null until a mood is picked or restored; it decides whether Save is enabled and is stored by
     * enum name under MOOD_KEY.
     */
    var currentMoodVal: DiaryEntry.Mood? = null
    /**
     * Assigned only in setupToolbar, and moodSelected and moodCanceled change its enabled state,
     * so they rely on setupToolbar having run.
     */
    lateinit var saveItem: FMSBarButtonItem
    val MOOD_KEY = "currentMoodValue"
    val NOTES_KEY = "notesValue"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The mood is restored here, earlier than restoreData, so that onViewCreated and
        // setupToolbar already see it.
        if (savedInstanceState != null && savedInstanceState.containsKey(MOOD_KEY)) {
            val moodVal = savedInstanceState.getString(MOOD_KEY)
            // The stored value is the enum name, so valueOf maps it back; a name with no matching
            // constant throws.
            currentMoodVal = if (moodVal != null) DiaryEntry.Mood.valueOf(moodVal) else null
        }
        _binding = FragmentAddDiaryEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no mood yet, as on a first open, the picker dialog opens at once; a restored mood
        // is shown instead.
        currentMoodVal?.let { setCurrentMood(it) } ?: showDialogToSelectMood()
        binding.linearLayCurrentMoodContainer.setOnClickListener { showDialogToSelectMood() }

        val communicator = CommunicatorManager.getInstance()
        binding.microphoneTip.text = communicator.spannableStringForMicrophoneTip(
            PhraseMapper(
                Language.en,
                Language.en))

        // One row per kind, in enum order; the kind's name, set as the row tag, is the key that
        // ties the row to saved state and to KindRealm.kindName.
        val entryKinds = DiaryEntryItem.Kind.values()
        for (i in entryKinds.indices) {
            val row = LayoutInflater.from(activity).inflate(R.layout.diary_add_entry_question, null, false)
            val kind = entryKinds[i]
            val titleText = row.findViewById<TextView>(R.id.title)
            val editText = row.findViewById<EditText>(R.id.editText)
            titleText.text = kind.presentTenseTitle()
            editText.text.clear()
            row.tag = kind.name
            binding.linearLayoutQuestionContainer.addView(row)
        }
        // Runs after currentMoodVal is settled, since the toolbar sets Save's enabled state from
        // it.
        setupToolbar()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so the question rows exist by now and restoreData can fill
        // them.
        savedInstanceState?.let { restoreData(it) }
    }

    private fun cancelClicked() {
        currentMoodVal = null

        // A null result means no fragment was popped; the placeholder is then shown as the detail
        // fragment instead.
        val poppedFragment = navigationController?.popFragment(true)
        if (poppedFragment == null) {
            showDetailFragment(PCUPlaceholderFragment())
        }
    }

    /**
     * Stores the mood name, the notes and each non-blank answer under its row's kind name; a row
     * tagged K holding "slept well" is saved as K -> "slept well", and restoreData reads it back
     * by the same tag.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        currentMoodVal?.let {
            outState.putString(MOOD_KEY, it.name)
        }
        outState.putString(NOTES_KEY, binding.editTextDiaryNotes.text.toString())

        val items = collectData()
        if (items.size > 0) {
            items.forEach {
                if (it.kindUserText.trim().length > 0) {
                    outState.putString(it.kindName, it.kindUserText)
                }
            }
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * The current time in milliseconds stored as date is the value PCUDiaryEntryReadFragment later
     * queries by to find this entry.
     */
    private fun saveClicked() {
        val item = DiaryEntryRealm()
        item.mood = currentMoodVal?.name ?: ""
        item.date = System.currentTimeMillis()
        item.items = collectData()
        item.notes = binding.editTextDiaryNotes.text.toString()

        // A separate Realm handle is opened just for this write and closed after the commit that
        // persists the copy.
        val realm: Realm = Realm.getInstance(RealmManager.getRealmConfig())
        realm.beginTransaction()
        realm.copyToRealm(item)
        realm.commitTransaction()
        realm.close()
        currentMoodVal = null

        val poppedFragment = navigationController?.popFragment(true)
        if (poppedFragment == null) {
            showDetailFragment(PCUPlaceholderFragment())
        }
    }

    private fun restoreData(savedInstanceState: Bundle) {
        val rowCount = binding.linearLayoutQuestionContainer.childCount
        if (rowCount >= 0) {
            // The range is inclusive, so the last index equals childCount; getChildAt returns null
            // there and the null check skips it.
            for (i in 0..rowCount) {
                val childView = binding.linearLayoutQuestionContainer.getChildAt(i)
                if (childView != null && childView.tag != null) {
                    // Only tagged LinearLayout children count as question rows; any other child is
                    // ignored.
                    val row = childView as? LinearLayout
                    if (row != null) {
                        val tag = row.tag as String
                        if (savedInstanceState.containsKey(tag)) {
                            val savedText = savedInstanceState.getString(tag)
                            val editText = row.findViewById<EditText>(R.id.editText)
                            editText.setText(savedText.toString(), TextView.BufferType.NORMAL)
                        }
                    }
                }
            }
        }
        // Notes are set even when NOTES_KEY is absent, in which case getString returns null.
        binding.editTextDiaryNotes.setText(savedInstanceState.getString(NOTES_KEY))
    }

    /**
     * Walks the same tagged rows as restoreData and returns one KindRealm per row whose text is
     * not blank after trimming. The stored text itself is kept untrimmed, and an empty container
     * or rows holding only spaces give an empty list.
     */
    private fun collectData(): RealmList<KindRealm> {
        val list = RealmList<KindRealm>()
        val rowCount = binding.linearLayoutQuestionContainer.childCount
        if (rowCount >= 0) {
            for (i in 0..rowCount) {
                val childView = binding.linearLayoutQuestionContainer.getChildAt(i)
                if (childView != null && childView.tag != null) {
                    val row = childView as? LinearLayout
                    if (row != null) {
                        val editText = row.findViewById<EditText>(R.id.editText)
                        if (editText != null && editText.text.trim().isNotEmpty()) {
                            val kindItem = KindRealm()
                            kindItem.kindName = row.tag as String
                            kindItem.kindUserText = editText.text.toString()
                            list.add(kindItem)
                        }
                    }
                }
            }
        }
        return list
    }

    private fun setupToolbar() {
        title = getString(R.string.add_diary_enry_title)
        val leftItems = ArrayList<FMSBarButtonItem>()
        leftItems.add(FMSBarButtonItem(requireActivity(),
            getString(R.string.fms_cancel), object : FMSDebouncingOnClickListener() {
                override fun doClick(v: View) {
                    cancelClicked()
                }
            }))
        navigationItem.setLeftItems(leftItems)
        // With the back button hidden, Cancel is the only left-side way out, and it goes through
        // cancelClicked.
        navigationItem.setHidesBackButton(true)

        val rightItems = ArrayList<FMSBarButtonItem>()
        saveItem = FMSBarButtonItem(requireActivity(),
            getString(R.string.save), object : FMSDebouncingOnClickListener() {
                override fun doClick(v: View) {
                    saveClicked()
                }
            })
        // Save is enabled once a mood is chosen, or restored with the fragment.
        saveItem.isEnabled = currentMoodVal != null
        rightItems.add(saveItem)
        navigationItem.setRightItems(rightItems)
    }

    private fun showDialogToSelectMood() {

        val fragment = PCUDiarySelectMoodFragment()
        // This fragment receives moodSelected or moodCanceled back; passing the current mood lets
        // the dialog start from it.
        fragment.onMoodSelectedListener = this
        fragment.currentMood = currentMoodVal
        present(fragment, true, null)
    }

    private fun setCurrentMood(newMood: DiaryEntry.Mood) {
        currentMoodVal = newMood
        binding.moodText.text = currentMoodVal?.text()
        binding.moodEmoji.text = currentMoodVal?.emoji()
    }

    override fun moodSelected(mood: DiaryEntry.Mood) {
        setCurrentMood(mood)
        // Any selected mood makes the entry savable.
        saveItem.isEnabled = true
    }

    override fun moodCanceled() {
        // Cancelling keeps an earlier mood together with its enabled Save; only with no mood at
        // all does Save stay off.
        if (currentMoodVal == null) saveItem.isEnabled = false
    }

}
