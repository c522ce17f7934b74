/*
 * Stored diary entry: mood text, optional notes and date, and a list of linked kind records.
 */
package com.brasatia.thumbsup.bll.realm.model

import io.realm.RealmList
import io.realm.RealmObject

open class DiaryEntryRealm : RealmObject() {
    var mood: String = ""
    var notes: String? = null
    var date: Long? = null
    var items: RealmList<KindRealm>? = null

}
