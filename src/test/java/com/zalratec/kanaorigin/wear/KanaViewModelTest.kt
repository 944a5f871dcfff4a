/*
 * Checks that a chunk index saved by one KanaViewModel is posted by a fresh one once getKanaWords
 * has loaded the words.
 */
package com.zalratec.kanaorigin.wear

import android.os.Looper.getMainLooper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KanaViewModelTest {
    @Test
    fun savedChunkIndexIsPostedByNewViewModel() {
        val app = RuntimeEnvironment.getApplication() as KanaOriginWearApplication
        runBlocking { KanaViewModel(app).saveChunkIndex(2) }
        val model = KanaViewModel(app)
        model.getKanaWords()
        // The words load on Room's executor and postValue lands on the main looper.
        repeat(200) {
            // Polls up to 200 times, sleeping 10 ms and draining the main looper each time, so it
            // waits about two seconds at most.
            if (model.currentChunkIndex.value == null) {
                Thread.sleep(10)
                shadowOf(getMainLooper()).idle()
            }
        }
        assertEquals(2, model.currentChunkIndex.value)
        // Twelve words split into chunks of five give sizes 5, 5 and 2.
        assertEquals(listOf(5, 5, 2), model.wordChunks.map { it.size })
    }
}
