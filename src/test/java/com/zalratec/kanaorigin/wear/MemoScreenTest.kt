/*
 * Tests MemoActivity, whose pager shows one page per word of the current chunk followed by a
 * summary page, with one indicator dot per page. chunks rebuilds the grouping from the database by
 * splitting all words into fives. open saves a chunk index through a fresh KanaViewModel before
 * launching, so each test starts at a known chunk and can compare pages with the expected words.
 */
package com.zalratec.kanaorigin.wear

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.heytap.wearable.support.widget.HeyPageIndicator
import com.zalratec.kanaorigin.wear.database.KanaWord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemoScreenTest {

    private val app = RuntimeEnvironment.getApplication() as KanaOriginWearApplication
    /**
     * With the twelve words this gives chunks of 5, 5 and 2, the same sizes the view model test
     * expects.
     */
    private val chunks by lazy { runBlocking { app.database!!.wordDao().allKanaWordData() }.chunked(5) }

    // Saves the chunk index (when given) and opens the memo screen once its pages are there.
    private fun open(index: Int? = null): MemoActivity {
        if (index != null) runBlocking { KanaViewModel(app).saveChunkIndex(index) }
        val memo = Robolectric.buildActivity(MemoActivity::class.java).setup().get()
        // Returns only once the adapter has items, that is, once the words have loaded.
        settle { memo.pager.adapter!!.itemCount > 0 }
        return memo
    }

    private val MemoActivity.pager get() = findViewById<ViewPager2>(R.id.viewpager)!!
    private val MemoActivity.dots get() = findViewById<HeyPageIndicator>(R.id.indicator)!!

    // Shows page i and returns its view.
    private fun MemoActivity.page(i: Int): android.view.View {
        pager.setCurrentItem(i, false)
        settle()
        // ViewPager2's first child is its internal RecyclerView; the holder for page i exists only
        // after settle has laid it out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The summary sits just past the last word page, so its position is the chunk size: 5 for the
     * first two chunks, 2 for the last.
     */
    private fun MemoActivity.summary() = page(chunks[viewModel.currentChunkIndex.value!!].size)
    /**
     * Words without kanji are titled by their katakana.
     */
    private fun title(w: KanaWord) = w.kanji ?: w.katakana

    @Test
    fun memoShowsSavedChunkAsWordPagesThenSummaryWithOneDotEach() {
        val memo = open(1)
        val words = chunks[1]
        assertEquals(words.size + 1, memo.dots.dotsCount)
        words.forEachIndexed { i, w ->
            assertTrue(texts(memo.page(i)).contains(title(w)))
            assertEquals(i, memo.dots.selected)
        }
        assertTrue(texts(memo.summary()).contains("学习完成"))
        assertEquals(words.size, memo.dots.selected)
    }

    @Test
    fun wordCardFallsBackToKatakanaAndRomajiAndPlaysItsSound() {
        val played = players()
        val memo = open(1)
        // Chunk 1 holds umi, eki, oto, kao and aisu, so page 0 is a kanji word and page 4 a
        // katakana-only one.
        val kanji = texts(memo.page(0))
        assertTrue(kanji.containsAll(listOf("海", "うみ", "海 取自汉字训读，音读为かい")))
        val page = memo.page(4)
        assertTrue(texts(page).containsAll(listOf("アイス", "aisu", "冰淇淋；冰 来自英语 ice 的外来语")))
        tap(page, "アイス")
        settle()
        // The player created by the tap is the latest one recorded.
        assertEquals(assetSource("word/word_aisu.mp3"), shadowOf(played.last()).dataSource)
    }

    @Test
    fun summaryButtonsMoveBetweenChunksSaveTheIndexAndFinish() {
        val memo = open(0)
        assertFalse(texts(memo.summary()).contains("上一组"))
        tap(memo.summary(), "下一组")
        settle { memo.viewModel.currentChunkIndex.value == 1 }
        assertTrue(texts(memo.page(0)).contains(title(chunks[1][0])))
        assertTrue(texts(memo.summary()).containsAll(listOf("上一组", "下一组")))

        // A new memo screen starts at the saved chunk.
        assertTrue(texts(open().page(0)).contains(title(chunks[1][0])))

        // The first screen still responds after a second memo screen was opened.
        tap(memo.summary(), "上一组")
        settle { memo.viewModel.currentChunkIndex.value == 0 }
        assertTrue(texts(memo.page(0)).contains(title(chunks[0][0])))
        assertEquals(0, memo.dots.selected)

        tap(memo.summary(), "完成")
        settle { memo.isFinishing }
        assertTrue(memo.isFinishing)

        // The last chunk has no 下一组.
        assertFalse(texts(open(chunks.size - 1).summary()).contains("下一组"))
    }

    @Test
    fun titleBarBackClosesMemo() {
        val memo = open(0)
        memo.findViewById<android.view.View>(R.id.hey_cancel_back)!!.performClick()
        assertTrue(memo.isFinishing)
    }
}
