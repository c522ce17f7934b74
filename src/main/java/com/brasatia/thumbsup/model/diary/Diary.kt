/*
 * Holds an in-memory list of diary entries behind a lazily created shared instance. The first read
 * of instance creates the Diary and adds two entries, angry and excited, each dated at that
 * moment. Later reads return the same object while _instance stays set.
 */
package com.brasatia.thumbsup.model.diary

import java.util.Date

class Diary {
    val entries = arrayListOf<DiaryEntry>()

    companion object {
        var _instance: Diary? = null
        val instance: Diary
            get() {
                if (_instance == null) {
                    _instance = Diary()

                    var entry1 = DiaryEntry()
                    entry1.mood = DiaryEntry.Mood.angry
                    entry1.notes = "Really angry RN"
                    entry1.date = Date()
                    _instance!!.entries.add(entry1)

                    var entry2 = DiaryEntry()
                    entry2.mood = DiaryEntry.Mood.excited
                    entry2.notes = "Super excited man!"
                    entry2.date = Date()
                    _instance!!.entries.add(entry2)

                }
                return _instance!!
            }
    }
}
