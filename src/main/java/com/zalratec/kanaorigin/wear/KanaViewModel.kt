/*
 * Loads all kana words once, splits them into chunks of five, and tracks the shown chunk through a
 * LiveData index. That index comes from the preferences data store, and stepping to the previous
 * or next chunk posts the new index and writes it back there. getKanaWords must run first, since
 * loadNextChunk compares against wordChunks, which stays empty until loading finishes.
 */
package com.zalratec.kanaorigin.wear

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalratec.kanaorigin.wear.database.KanaWord
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class KanaViewModel (application: KanaOriginWearApplication) : AndroidViewModel(application) {

    var wordChunks: List<List<KanaWord>> = emptyList()

    val currentChunkIndex: MutableLiveData<Int> = MutableLiveData<Int>()

    fun getKanaWords() {
        viewModelScope.launch {
            loadKanaWords()
        }
    }

    fun loadPrevChunk(){
        // When no value is set, the fallback of 1 makes the previous index 0.
        val prevIndex = (currentChunkIndex.value ?: 1) - 1
        if (prevIndex >= 0) {
            currentChunkIndex.postValue(prevIndex)
            GlobalScope.launch {
                saveChunkIndex(prevIndex)
            }
        }
    }

    fun loadNextChunk(){
        val nextIndex = (currentChunkIndex.value ?: 0) + 1
        // Twelve words give three chunks, so the index stops at 2.
        if (nextIndex < wordChunks.size) {
            currentChunkIndex.postValue(nextIndex)
            GlobalScope.launch {
                saveChunkIndex(nextIndex)
            }
        }
    }

    suspend fun saveChunkIndex(index: Int) {
        val context = getApplication<KanaOriginWearApplication>().applicationContext
        
        context.dataStore.edit { preferences ->
            preferences[CURRENT_CHUNK_INDEX] = index
        }
    }

    private suspend fun loadKanaWords() {

        println("query kana words data from database")

        val context = getApplication<KanaOriginWearApplication>().applicationContext
        val preferencesFlow: Flow<Int> = context.dataStore.data.map { preferences ->
            preferences[CURRENT_CHUNK_INDEX] ?: 0
        }

        getApplication<KanaOriginWearApplication>().database?.wordDao()?.let {
            val words: List<KanaWord> = it.allKanaWordData()
            // The last chunk may be shorter: twelve words give sizes 5, 5 and 2.
            wordChunks = words.chunked(5)
            // Keeps following the stored chunk index for as long as the scope lives
            preferencesFlow.collect { index ->
                currentChunkIndex.postValue(index)
            }
        }
    }
}
