/*
 * In-memory diary entry with an optional date, mood and notes, plus a mutable list of items. The
 * nested Mood enum maps each value to a localized label from string resources and to a fixed emoji
 * string, so a screen can show both for one mood.
 */
package com.brasatia.thumbsup.model.diary

import com.zalnolin.fmslib.FMSApplication
import com.brasatia.thumbsup.R
import java.util.Date

class DiaryEntry {
    enum class Mood {
        sad, scared, angry, confused, doubtful, hurt, bored, anxious, happy, excited, notSure;

        /**
         * Reads the label through FMSApplication.getInstance(). The when must cover every
         * constant, so a new mood needs its own branch and string resource before this compiles.
         */
        fun text():String {
            val context = FMSApplication.getInstance()
            when(this) {
                sad -> return context.getString(R.string.diary_sad)
                scared -> return context.getString(R.string.diary_scared)
                angry -> return context.getString(R.string.diary_angry)
                confused -> return context.getString(R.string.diary_confused)
                doubtful -> return context.getString(R.string.diary_doubtful)
                hurt -> return context.getString(R.string.diary_hurt)
                bored -> return context.getString(R.string.diary_bored)
                anxious -> return context.getString(R.string.diary_anxious)
                happy -> return context.getString(R.string.diary_happy)
                excited -> return context.getString(R.string.diary_excited)
                notSure -> return context.getString(R.string.diary_not_sure)
            }
        }

        /**
         * Returns a fixed string per mood, built from UTF-16 escapes. It does not depend on locale
         * or resources, unlike text().
         */
        fun emoji():String {
            when(this) {
                sad -> return "\uD83D\uDE41"
                scared -> return "\uD83D\uDE31"
                angry -> return "\uD83D\uDE21"
                confused -> return "\uD83D\uDE35\u200D\uD83D\uDCAB"
                doubtful -> return "\uD83D\uDE12"
                hurt -> return "\uD83E\uDD15"
                bored -> return "\uD83D\uDE11"
                anxious -> return "\uD83D\uDE2C"
                happy -> return "\uD83D\uDE42"
                excited -> return "\uD83D\uDE06"
                notSure -> return "\uD83E\uDD14"
            }
        }

    }

    var date: Date? = null
    var mood: Mood? = null
    var notes:String? = null
    /**
     * Starts as an empty list, so callers can add items without a null check.
     */
    var items = arrayListOf<DiaryEntryItem>()
}
