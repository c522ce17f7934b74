/*
 * Builds the Realm configuration for stored diary data: a named file at schema version 1, whose
 * schema holds only the two model classes listed in the module, with a migration that leaves data
 * unchanged.
 */
package com.brasatia.thumbsup.bll.realm

import com.zalnolin.fmslib.FMSApplication
import com.brasatia.thumbsup.bll.realm.model.DiaryEntryRealm
import com.brasatia.thumbsup.bll.realm.model.KindRealm
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule

object RealmManager {
    @JvmStatic
    fun getRealmConfig(): RealmConfiguration {
        // Realm must be initialized with a context before a configuration is built, so each call
        // does this first.
        Realm.init(FMSApplication.getInstance().applicationContext)

        return RealmConfiguration.Builder()
            .name("PatientComm.realm")
            .schemaVersion(1)
            .modules(RealmPatientCommModule())
            .migration(RealmMigration())
            .build()

    }

    @RealmModule(library = true, classes = [DiaryEntryRealm::class, KindRealm::class])
    class RealmPatientCommModule

    class RealmMigration : io.realm.RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            // No schema changes to migrate yet.
        }

        /**
         * All instances compare equal, with a matching hashCode, so configurations built on
         * separate calls also compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is RealmMigration
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }


}
