/*
 * One item within a diary entry: an optional kind and free text. Kind names five item categories
 * and gives each a present-tense and a past-tense title. Both titles are read from string
 * resources through FMSApplication.appContext().
 */
package com.brasatia.thumbsup.model.diary

import com.zalnolin.fmslib.FMSApplication
import com.brasatia.thumbsup.R

class DiaryEntryItem {
    enum class Kind {
        activities, challenges, positives, hopes, updates;

        /**
         * Each constant maps to its own resource. Adding a kind requires a branch here and in
         * pastTenseTitle, or neither compiles.
         */
        fun presentTenseTitle(): String {
            val context = FMSApplication.appContext()
            when(this) {
                activities -> return context.getString(R.string.diary_kind_activities)
                challenges -> return context.getString(R.string.diary_kind_challenges)
                positives -> return context.getString(R.string.diary_kind_positives)
                hopes -> return context.getString(R.string.diary_kind_hopes)
                updates -> return context.getString(R.string.diary_kind_updates)
            }

        }

        /**
         * Same mapping as presentTenseTitle, but to the past-tense resources. It is written as a
         * when expression, so the matched string is returned directly.
         */
        fun pastTenseTitle(): String {
            val context = FMSApplication.appContext()
            return when (this) {
                activities -> context.getString(R.string.diary_kind_activities_past)
                challenges -> context.getString(R.string.diary_kind_challenges_past)
                positives -> context.getString(R.string.diary_kind_positives_past)
                hopes -> context.getString(R.string.diary_kind_hopes_past)
                updates -> context.getString(R.string.diary_kind_updates_past)
            }

        }
    }

    var kind: Kind? = null
    var itemText: String? = null
}
