/*
 * Checks the Room database that the application opens from its bundled asset. It covers the order
 * and fields of the word rows and the results of each DAO query. It also checks that deleting
 * every row and inserting the saved copies gives back equal lists.
 */
package com.zalratec.kanaorigin.wear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Room refuses blocking queries on the main thread, so every call runs on Dispatchers.IO as the
// app's coroutines would. KanaDatabase.INSTANCE outlives each test, so no test leaves rows changed.
@RunWith(RobolectricTestRunner::class)
class KanaDatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as KanaOriginWearApplication

    /**
     * runBlocking holds the test thread until the block returns, so its result reaches the
     * assertion and a thrown exception fails the test.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun databaseOpensBundledAsset() {
        val words = io { app.database!!.wordDao().allKanaWordData() }
        assertEquals(
            listOf("ai", "ao", "aka", "ie", "inu", "umi", "eki", "oto", "kao", "aisu", "kamera", "ki"),
            words.map { it.romaji })
        assertEquals(listOf("愛", "あい", "爱"), words[0].run { listOf(kanji, hiragana, meaning) })
    }

    @Test
    fun daoQueriesReadAssetRows() = io {
        val kana = app.database!!.kanaDataDao()
        val words = app.database!!.wordDao()
        assertEquals("う", kana.queryKatakana(3).hiragana)
        assertEquals("之", kana.queryKatakanaWithRowAndSection("sa", "i").hiraganaOrigin)
        assertEquals(listOf("ai", "ao", "aka"), words.queryWordsWithKanaIDAndHiragana(1).map { it.romaji })
        assertEquals(listOf("aisu"), words.queryWordsWithKanaIDAndKatakana(1).map { it.romaji })
        assertTrue(words.queryWordsWithKanaIDAndKatakana(2).isEmpty())
        assertEquals(10, words.queryWordsWithHiragana(0).size)
        assertEquals(listOf("kao", "ki"), words.queryWordsWithHiragana(8).map { it.romaji })
        assertEquals(listOf("kamera"), words.queryWordsWithKatakana(1).map { it.romaji })
        assertEquals("駅", words.queryWordsWithID(7).kanji)
        // Rows come back in stored order, not the order of the IDs given: 12 and 2 return ao, the
        // second word, before ki, the twelfth.
        assertEquals(listOf("ao", "ki"), words.queryWordsWithIDs(listOf(12, 2)).map { it.romaji })
    }

    @Test
    fun deleteAllThenInsertPutsRowsBack() = io {
        val kanaDao = app.database!!.kanaDataDao()
        val wordDao = app.database!!.wordDao()
        // Snapshots are taken first so the same rows can be put back, leaving the shared database
        // as it was.
        val kanas = kanaDao.allKanaDatas()
        val words = wordDao.allKanaWordData()
        kanaDao.deleteAll()
        wordDao.deleteAll()
        assertTrue(kanaDao.allKanaDatas().isEmpty() && wordDao.allKanaWordData().isEmpty())
        kanas.forEach { kanaDao.insert(it) }
        words.forEach { wordDao.insert(it) }
        // The lists are compared element by element, so reinsertion must also restore the original
        // order.
        assertEquals(kanas, kanaDao.allKanaDatas())
        assertEquals(words, wordDao.allKanaWordData())
    }
}
