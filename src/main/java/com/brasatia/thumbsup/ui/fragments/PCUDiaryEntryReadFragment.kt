/*
 * Shows one stored diary entry, found by its date timestamp, with its mood, formatted date,
 * answered questions and notes, and lets the user delete it after a confirmation alert. A Realm
 * opened in onCreateView stays open while the view exists and is closed in onDestroyView. updateUI
 * queries through that Realm and keeps the result in currentDiaryEntry, which deletion uses. date
 * is restored from saved state before updateUI runs, so a recreated fragment shows the same entry.
 */
package com.brasatia.thumbsup.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnolin.fmslib.ui.FMSAlertAction
import com.zalnolin.fmslib.ui.FMSAlertController
import com.brasatia.thumbsup.bll.realm.RealmManager
import com.brasatia.thumbsup.bll.realm.model.DiaryEntryRealm
import com.brasatia.thumbsup.databinding.DiaryKindItemBinding
import com.brasatia.thumbsup.databinding.FragmentDiaryReadPageBinding
import com.brasatia.thumbsup.model.CommunicatorManager
import com.brasatia.thumbsup.model.PreferenceKeys
import com.brasatia.thumbsup.model.diary.DiaryEntry
import com.brasatia.thumbsup.model.diary.DiaryEntryItem
import com.brasatia.thumbsup.model.language.PhraseDictionary
import com.brasatia.thumbsup.model.language.PhraseMapper
import io.realm.Realm
import java.text.SimpleDateFormat

class PCUDiaryEntryReadFragment : PCUBaseFragment() {

    private var _binding: FragmentDiaryReadPageBinding? = null
    private val binding get() = _binding!!

    lateinit var phraseMapper: PhraseMapper
    lateinit var realm: Realm
    /**
     * Millisecond timestamp used as the entry's lookup key; it is public and, apart from the
     * restore in onViewCreated, is not assigned in this class.
     */
    var date: Long? = null
    /**
     * Holds the object found by updateUI; removeCurrentEntry deletes through it, so deletion does
     * nothing when no entry matched.
     */
    var currentDiaryEntry: DiaryEntryRealm? = null

    val DATE_KEY = "dateKey"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        title = ""
        // Kept open for the life of the view because the queried entry is read through this
        // instance; onDestroyView closes it.
        realm = Realm.getInstance(RealmManager.getRealmConfig())
        phraseMapper = CommunicatorManager.getInstance().phraseMapper
        _binding = FragmentDiaryReadPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(DATE_KEY)) {
            // Replaces date with the saved value before updateUI queries by it.
            date = savedInstanceState.getLong(DATE_KEY)
        }
        updateUI()
    }

    fun updateUI() {
        // Takes the first entry whose date equals the key exactly; with no match the entry views
        // are left as laid out and only the delete button is set up.
        val entry = realm.where(DiaryEntryRealm::class.java).equalTo("date", date).findFirst()
        currentDiaryEntry = entry
        entry?.let {
            // mood is stored as the enum name, so valueOf turns it back; an empty or unknown name
            // throws.
            val mood = DiaryEntry.Mood.valueOf(it.mood)
            binding.moodText.text = mood.text()
            binding.moodEmoji.text = mood.emoji()

            val locale = PreferenceKeys.getPatientLanguage().locale
            // dd pads the day to two digits, MMMM gives the full month name, and EEEE hh:mm a
            // gives the full weekday with a 12-hour time and AM/PM marker, all in the patient
            // language's locale.
            val dayFormat = SimpleDateFormat("dd", locale)
            val monthFormat = SimpleDateFormat("MMMM yyyy", locale)
            val timeFormat = SimpleDateFormat("EEEE hh:mm a", locale)
            binding.day.text = dayFormat.format(it.date)
            binding.month.text = monthFormat.format(it.date)
            binding.time.text = timeFormat.format(it.date)

            // keep only the first child before adding the entry's items
            val childCount = binding.linearLayKindsContainer.childCount
            // updateUI can run more than once on the same view, so earlier item rows are dropped
            // first; a first child plus three old rows (four children) becomes just the first
            // child before the new rows are added.
            if (childCount > 1) {
                val firstChild = binding.linearLayKindsContainer.getChildAt(0)
                binding.linearLayKindsContainer.removeAllViews()
                binding.linearLayKindsContainer.addView(firstChild)
            }

            it.items?.forEach { diaryItem ->
                val diaryKind = DiaryEntryItem.Kind.valueOf(diaryItem.kindName)
                binding.linearLayKindsContainer.addView(
                    getTextViewForKind(
                        title = diaryKind.pastTenseTitle(),
                        text = diaryItem.kindUserText
                    )
                )
            }

            // Notes go last and appear only when non-empty.
            if (!it.notes.isNullOrEmpty()) {
                binding.linearLayKindsContainer.addView(
                    getTextViewForKind(
                        title = "Notes",
                        text = it.notes!!
                    )
                )
            }
        }

        // Delete Entry button setup
        binding.buttonDeleteEntry.text =
            phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI, "delete")
                .getPatientPhrase().text
        binding.buttonDeleteEntry.setOnClickListener {
            showDeleteConfirmationAlert()
        }
    }

    override fun onDestroyView() {
        // The Realm is closed before super and before the binding is dropped; currentDiaryEntry
        // cannot be used after this.
        realm.close()
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when date is null, so a restored fragment then leaves date unset.
        date?.let {
            outState.putLong(DATE_KEY, it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun removeCurrentEntry() {
        // The write runs in a transaction on a newly obtained handle with the same config, closed
        // right after; the fragment's own realm stays open until onDestroyView.
        val realm: Realm = Realm.getInstance(RealmManager.getRealmConfig())
        realm.beginTransaction()
        // With no loaded entry, the transaction commits with nothing deleted.
        currentDiaryEntry?.deleteFromRealm()
        realm.commitTransaction()
        realm.close()

        // back out to list
        val poppedFragment = navigationController?.popFragment(true)
        if (poppedFragment == null) {
            showDetailFragment(PCUPlaceholderFragment())
        }
    }

    private fun showDeleteConfirmationAlert() {
        // No alert is shown when the fragment has no context.
        context?.let {
            val cancelStr =
                phraseMapper.phrase(PhraseDictionary.CodingKeys.commonUI, "cancel")
                    .getPatientPhrase().text
            val actionSheetMessage = "Do tou want to remove this entry? This action cannot be undone."
            val actionSheetController = FMSAlertController(
                it,
                "Remove this entry?", actionSheetMessage,
                FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert
            )
            // Cancel passes no handler, so choosing it runs no code in this fragment.
            val cancelAction = FMSAlertAction(
                cancelStr,
                FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleCancel,
                null
            )
            actionSheetController.addAction(cancelAction)

            // Only this destructive action leads to removeCurrentEntry.
            val deleteAction = FMSAlertAction(
                "Remove Entry",
                FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDestructive,
                object : FMSAlertAction.FMSAlertActionHandler {
                    override fun handler(action: FMSAlertAction) {
                        removeCurrentEntry()
                    }

                }
            )
            actionSheetController.addAction(deleteAction)
            actionSheetController.show()
        }
    }

    /**
     * Inflates one title/text row with no parent, so the layout params it ends up with come from
     * the addView call that adds it to the kinds container.
     */
    private fun getTextViewForKind(title: String, text: String): View {
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val textViewBinding: DiaryKindItemBinding =
            DiaryKindItemBinding.inflate(layoutInflater, null, false)
        textViewBinding.textViewDiaryKindTitle.text = title
        textViewBinding.textViewDiaryKindText.text = text
        return textViewBinding.root
    }

}
