package com.zalratec.kanaorigin.wear

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalratec.kanaorigin.wear.database.KanaWord

/**
 * A pager adapter that shows one [WordFragment] per word, followed by a
 * [SummeryFragment] as the last page.
 */
class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    var words: List<KanaWord> = emptyList()
    /**
     * An empty list gives zero pages, so the summary page never shows alone. Three words give four
     * pages.
     */
    override fun getItemCount(): Int = if (words.size == 0) 0 else words.size + 1

    override fun createFragment(position: Int): Fragment {
        // The last page, at position words.size, is the summary. With three words, position 3 is
        // the summary.
        if (position == words.size) {
            return SummeryFragment()
        } else {
            val word = words[position]
            val fragment = WordFragment()
            fragment.word = word
            return fragment
        }
    }

    // Ids follow the chunk shown (word ids, the summary after its first word), so a new chunk
    // replaces the kept fragments of the previous one.
    override fun getItemId(position: Int): Long =
        if (position < words.size) words[position].id.toLong() else -1L - words[0].id
    override fun containsItem(itemId: Long): Boolean = (0 until itemCount).any { getItemId(it) == itemId }
}
