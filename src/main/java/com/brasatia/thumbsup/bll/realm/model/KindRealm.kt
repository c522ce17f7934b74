/*
 * Stored item of a diary entry: a kind name and the user's text, both empty by default.
 */
package com.brasatia.thumbsup.bll.realm.model

import io.realm.RealmObject

open class KindRealm : RealmObject() {
    var kindName: String = ""
    var kindUserText: String = ""

    override fun toString(): String {
        return "KindRealm(kindName='$kindName', kindUserText='$kindUserText')"
    }
}
