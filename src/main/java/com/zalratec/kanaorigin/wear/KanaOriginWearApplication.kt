/*
 * Gives callers the kana database through the application object.
 */
package com.zalratec.kanaorigin.wear

import android.app.Application
import com.zalratec.kanaorigin.wear.database.KanaDatabase

class KanaOriginWearApplication : Application() {

    /**
     * Asks KanaDatabase for an instance on every read; the result is nullable.
     */
    val database: KanaDatabase?
        get(){
            return KanaDatabase.getKanaRoomDatabase(applicationContext)
        }

    override fun onCreate() {
        super.onCreate()
    }

    companion object
}
