/*
 * Shows every diary mood as a tile in a single-choice grid, with Cancel and Done buttons in the
 * navigation bar. Tapping a tile checks it and stores it in currentMood, which enables Done. Done
 * then passes that mood to onMoodSelectedListener and dismisses, while Cancel reports moodCanceled
 * and dismisses. A mood set in currentMood before the view is created is shown pre-selected. Each
 * tile's highlight is drawn by the adapter from the grid's checked position, so every selection
 * change is followed by a refresh.
 */
package com.brasatia.thumbsup.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalnolin.fmslib.ui.FMSBarButtonItem
import com.zalnolin.fmslib.ui.FMSDebouncingOnClickListener
import com.zalnolin.fmslib.ui.FMSFragment
import com.brasatia.thumbsup.R
import com.brasatia.thumbsup.databinding.SelectMoodFragmentBinding
import com.brasatia.thumbsup.model.diary.DiaryEntry

class PCUDiarySelectMoodFragment : FMSFragment() {

    /**
     * Callbacks for the outcome, each sent just before the fragment dismisses itself.
     */
    interface OnMoodSelectedListener {
        fun moodSelected(mood: DiaryEntry.Mood)
        fun moodCanceled()
    }

    /**
     * If null, Cancel and Done still dismiss, but no one hears the result.
     */
    var onMoodSelectedListener: OnMoodSelectedListener? = null

    private var _binding: SelectMoodFragmentBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    // Current mood selection
    var currentMood: DiaryEntry.Mood? = null

    /**
     * Set only inside the context block in onViewCreated, yet the grid click listener and the
     * preselection step use it unconditionally.
     */
    private lateinit var doneButton: FMSBarButtonItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SelectMoodFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation Bar
        view.context?.let {
            val cancelItem = FMSBarButtonItem(it, it.resources.getString(R.string.fms_cancel), object : FMSDebouncingOnClickListener() {
                override fun doClick(view: View) {
                    onMoodSelectedListener?.moodCanceled()
                    dismiss()
                }
            })
            binding.navigationBar.setLeftItems(listOf(cancelItem))

            // The inner it is the selected mood, not the context, so the mood is what gets
            // reported.
            doneButton = FMSBarButtonItem(it, it.resources.getString(R.string.fms_done), object : FMSDebouncingOnClickListener() {
                override fun doClick(view: View) {
                    currentMood?.let {
                        onMoodSelectedListener?.moodSelected(it)
                        dismiss()
                    }
                }
            })
            // Stays disabled until a tile is tapped or a preset mood is matched, so Done cannot
            // fire without a mood.
            doneButton.setEnabled(false)
            binding.navigationBar.setRightItems(listOf(doneButton))
        }

        // Left null when no activity is attached, and the later casts to MoodAdapter would then
        // fail.
        binding.gridView.adapter = activity?.let { MoodAdapter(it) }

        binding.gridView.choiceMode = GridView.CHOICE_MODE_SINGLE
        binding.gridView.setOnItemClickListener { adapterView, view, position, id ->
            doneButton.setEnabled(true)
            binding.gridView.setItemChecked(position, true)

            // Adapter positions follow Mood.values() order, so position 2 yields the third
            // declared mood.
            currentMood = (binding.gridView.adapter as MoodAdapter).getItem(position)
            (adapterView.adapter as MoodAdapter).notifyDataSetChanged()
        }

        // The property is copied to a local so the null check can smart-cast a mutable var.
        val mood = currentMood
        if(mood != null) {
            // Select the current item
            DiaryEntry.Mood.values().forEachIndexed { index, listedMood ->
                if(listedMood == mood) {
                    doneButton.setEnabled(true)
                    binding.gridView.setItemChecked(index, true)
                    (binding.gridView.adapter as MoodAdapter).notifyDataSetChanged()
                    // This is a non-local return out of onViewCreated, which is allowed because
                    // forEachIndexed is inline, and it stops after the first match.
                    return
                }
            }
        }
    }

    /**
     * Lists every Mood in declaration order, so each position equals that mood's ordinal.
     */
    class MoodAdapter(val context: Context): BaseAdapter() {

        val listData = DiaryEntry.Mood.values()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Caches the row's subviews in the row's tag, so recycled rows skip findViewById.
         */
        class ViewHolder {
            var textViewMood: TextView? = null
            var rootView: RelativeLayout? = null
            var textViewMoodEmoji: TextView? = null
            var imageViewMoodChecked: ImageView?= null
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val rowView: View

            if(convertView == null) {
                holder = ViewHolder()

                rowView = layoutInflater.inflate(R.layout.mood_item, parent, false)
                holder.textViewMood = rowView.findViewById(R.id.tv_mood_text)
                holder.rootView = rowView.findViewById(R.id.rl_mood_root)
                holder.textViewMoodEmoji = rowView.findViewById(R.id.tv_mood_emoji)
                holder.imageViewMoodChecked = rowView.findViewById(R.id.iv_mood_check)

                rowView.tag = holder
            } else {
                rowView = convertView
                holder = rowView.tag as ViewHolder
            }

            // Assumes the parent is always the GridView; the checked state is read from it rather
            // than kept in the adapter.
            val grid = parent as GridView
            if(grid.checkedItemPosition == position) {
                holder.rootView?.background = ContextCompat.getDrawable(context, R.drawable.mood_item_bg_selected)
                holder.imageViewMoodChecked?.visibility = View.VISIBLE
            } else {
                holder.rootView?.background = ContextCompat.getDrawable(context, R.drawable.mood_item_bg_default)
                holder.imageViewMoodChecked?.visibility = View.GONE
            }

            holder.textViewMood?.text = listData[position].text()
            holder.textViewMoodEmoji?.text = listData[position].emoji()

            return rowView
        }

        override fun getItem(position: Int): DiaryEntry.Mood {
            return listData[position]
        }

        override fun getItemId(position: Int): Long {
            // The ordinal is used as the stable id, so the third mood has id 2.
            return listData[position].ordinal.toLong()
        }

        override fun getCount(): Int {
            return listData.size
        }
    }
}
