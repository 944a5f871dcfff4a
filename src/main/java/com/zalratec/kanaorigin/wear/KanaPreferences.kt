package com.zalratec.kanaorigin.wear

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file for the whole app; the delegate keeps a single DataStore per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "kana_settings")

// The index of the word chunk shown by MemoActivity.
val CURRENT_CHUNK_INDEX = intPreferencesKey("current_chunk_index")
