/*
 * Lists diary entries stored in Realm, newest first, and opens an entry in the detail pane when
 * its row is tapped, while the add button opens a new entry form. The fragment opens its Realm in
 * onCreate and closes it in onDestroy, but the query, adapter and change listener are rebuilt with
 * each new view. The highlighted row is tracked by the entry's date, which is kept through onPause
 * and the saved state. The adapter turns that date back into a row position as rows are bound.
 */
package com.brasatia.thumbsup.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnolin.fmslib.FMSUtils
import com.brasatia.thumbsup.R
import com.brasatia.thumbsup.bll.realm.RealmManager
import com.brasatia.thumbsup.bll.realm.model.DiaryEntryRealm
import com.brasatia.thumbsup.databinding.FragmentDiaryFrontPageBinding
import com.brasatia.thumbsup.model.CommunicatorManager
import com.brasatia.thumbsup.model.PreferenceKeys
import com.brasatia.thumbsup.model.diary.DiaryEntry
import com.brasatia.thumbsup.model.language.PhraseDictionary

import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.text.SimpleDateFormat

class PCUDiaryFrontPageFragment : PCUBaseFragment() {
    private var _binding: FragmentDiaryFrontPageBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    private lateinit var realm: Realm
    private lateinit var listOfEntries: RealmResults<DiaryEntryRealm>

    /**
     * Binds the live results straight to rows. Because the list is the same RealmResults the
     * fragment listens to, row contents follow the database, and the fragment only has to tell the
     * adapter which positions moved.
     */
    class DiaryEntryAdapter(val list: List<DiaryEntryRealm>) :
        RecyclerView.Adapter<DiaryEntryAdapter.MyViewHolder>() {

        // Date of the highlighted entry, or -1 for none. This value outlives the view, while
        // selectedItemPos is worked out from it during binding.
        var selectedItemDate: Long = -1L
        var selectedItemPos: Int = -1
        var onItemClickListener: View.OnClickListener? = null

        // Called once per row inserted at or above the highlighted one, shifting the highlight down
        // by one row each time; it stays at -1 when nothing is selected.
        fun incrSelectedPos() {
            if (selectedItemPos != -1) selectedItemPos++
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.diary_front_page_row, parent, false) as LinearLayout
            )
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind(list[position], position)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class MyViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {

            var day: TextView = layout.findViewById(R.id.day)
            var month: TextView = layout.findViewById(R.id.month)
            var time: TextView = layout.findViewById(R.id.time)
            var mood: TextView = layout.findViewById(R.id.mood)

            fun bind(entry : DiaryEntryRealm, position:Int) {

                // Rebuilds the highlighted position from the date as each row is bound, so a date
                // restored from saved state highlights its row once that row is shown.
                if (entry.date == selectedItemDate) selectedItemPos = position

                val userLocale = PreferenceKeys.getPatientLanguage().locale

                val formatDay = SimpleDateFormat("dd", userLocale)
                val formatMonth  = SimpleDateFormat("MMMM yyyy", userLocale)
                val formatTime  = SimpleDateFormat("EEEE hh:mm a", userLocale)
                day.text = formatDay.format(entry.date)
                month.text = formatMonth.format(entry.date)
                time.text = formatTime.format(entry.date)
                itemView.tag = entry.date
                // valueOf throws IllegalArgumentException if the stored mood string does not
                // exactly match the name of a Mood constant.
                val entryMood = DiaryEntry.Mood.valueOf(entry.mood)
                mood.text = entryMood.emoji()

                // The tag set above carries the entry date to the click. Example: with row 2
                // highlighted and row 5 tapped, row 2 is redrawn without the highlight,
                // selectedItemPos becomes 5, and row 5 is redrawn highlighted, because isSelected
                // is decided in bind.
                itemView.setOnClickListener {view->
                    selectedItemDate = view.tag as Long
                    notifyItemChanged(selectedItemPos)
                    selectedItemPos = layoutPosition
                    notifyItemChanged(selectedItemPos)

                    onItemClickListener?.onClick(view)
                }

                itemView.isSelected = (selectedItemPos == position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentDiaryFrontPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun customizeLocalizations() {
        super.customizeLocalizations()
        val phraseMapper = CommunicatorManager.getInstance().phraseMapper
        if (phraseMapper != null) {
            setTitle(phraseMapper.phrase(PhraseDictionary.CodingKeys.diaryUI, "title").patientPhrase.text)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads the binding, and each new view adds its own.
        listOfEntries.removeAllChangeListeners()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Realm lives as long as the fragment, outlasting each of its views, and is closed in
        // onDestroy.
        realm = Realm.getInstance(RealmManager.getRealmConfig())
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addButton.isEnabled = true
        binding.addButton.setOnClickListener {
            val fragment = getDiaryAddEntryFragment(true)
            showDetailFragment(fragment)
        }


        viewManager = LinearLayoutManager(activity)

        // Sorting by date in descending order puts the newest entry at position 0. The results are
        // live, so later writes change this list in place.
        listOfEntries = realm.where(DiaryEntryRealm::class.java).findAll().sort("date", Sort.DESCENDING)

        viewAdapter = DiaryEntryAdapter(listOfEntries).apply {
            onItemClickListener = View.OnClickListener { view ->
                val itemDate = view.tag as Long
                showDiaryReadEntryFragment(itemDate)
            }
        }

        // Only the date of the selection is restored; the adapter turns it back into a row
        // position as rows are bound.
        if (savedInstanceState != null)
            if (savedInstanceState.containsKey(SELECTED_ITEM_DATE_KEY))
                selectedItemDate = savedInstanceState.getLong(SELECTED_ITEM_DATE_KEY)
        (viewAdapter as DiaryEntryAdapter).selectedItemDate = selectedItemDate

        binding.recyclerView.apply {
            adapter = viewAdapter
            // use a linear layout manager
            layoutManager = viewManager
        }

        // Keep the list in sync with changes to the Realm results
        listOfEntries.addChangeListener(OrderedRealmCollectionChangeListener { _, changeSet ->

            val recyclerViewAdapter = binding.recyclerView.adapter
            if (recyclerViewAdapter is DiaryEntryAdapter) {
                // For deletions, the adapter has to be notified in reverse order.
                var curChange = changeSet.insertions
                if (curChange.isNotEmpty()) {
                    curChange.forEach {
                        // Example: with row 3 highlighted, an insertion at 0 moves the highlight
                        // to 4, while an insertion at 5 leaves it at 3.
                        if (it <= recyclerViewAdapter.selectedItemPos) recyclerViewAdapter.incrSelectedPos()
                        recyclerViewAdapter.notifyItemInserted(it)
                    }
                } else {
                    curChange = changeSet.deletions
                    if (curChange.isNotEmpty()) {
                        // Deletion indices are ascending positions in the old list. With deletions
                        // at 1 and 3, removing 3 first keeps 1 valid, whereas removing 1 first
                        // would shift the old row 3 to position 2.
                        curChange.reversed().forEach {
                            recyclerViewAdapter.notifyItemRemoved(it)
                        }
                    }
                }
            }

        })



        // Black tint for the bar contents, drawn over the app's navigation bar colour.
        val navBarTintColor = FMSUtils.webColor("#000000")

        val navBarBarTintColor = resources.getColor(R.color.fmsNavigationBarColor)
        configureNavigationBars(navBarTintColor, navBarBarTintColor, navBarTintColor)

        customizeLocalizations()

        // On wide layouts the detail pane shows a placeholder until an entry is opened, unless it
        // was restored with its own.
        if (!isCompactWidth && savedInstanceState == null)
        {
            showDetailFragment(PCUPlaceholderFragment())
        }

    }


    override fun onPause() {
        super.onPause()
        // Copies the selection out of the adapter while the binding still exists, so
        // onSaveInstanceState only has to read this field.
        selectedItemDate = (binding.recyclerView.adapter as DiaryEntryAdapter).selectedItemDate
    }

    /**
     * -1 means no entry is selected.
     */
    private var selectedItemDate: Long = -1L
    val SELECTED_ITEM_DATE_KEY = "selectedItemDate"

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(SELECTED_ITEM_DATE_KEY, selectedItemDate)
        super.onSaveInstanceState(outState)
    }



    var diaryAddEntryFragment : PCUBaseFragment? = null
    /**
     * Reuses the cached form unless newInstanceFlag is true. The add button always passes true, so
     * each tap gets a new form instance.
     */
    fun getDiaryAddEntryFragment(newInstanceFlag :Boolean) : PCUAddDiaryEntryFragment {
        if (diaryAddEntryFragment  == null || newInstanceFlag == true) {
            diaryAddEntryFragment = PCUAddDiaryEntryFragment()
        }
        return diaryAddEntryFragment as PCUAddDiaryEntryFragment
    }


    lateinit var _diaryReadEntryFragment : PCUDiaryEntryReadFragment

    /**
     * Always builds a new reading fragment set to the tapped entry's date; the lateinit field only
     * keeps the most recent one.
     */
    fun getDiaryReadEntryFragment(date: Long ) : PCUDiaryEntryReadFragment {
        _diaryReadEntryFragment = PCUDiaryEntryReadFragment()
        _diaryReadEntryFragment.date = date
        return _diaryReadEntryFragment
    }

    fun showDiaryReadEntryFragment(date: Long) {
        showDetailFragment(getDiaryReadEntryFragment(date))
    }



}
