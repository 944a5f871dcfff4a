/*
 * Runs the memorisation screen. It obtains a KanaViewModel through KanaViewModelFactory and shows
 * the current chunk of words in a ViewPager2, forwarding the pager's callbacks to a dot indicator.
 * Each time currentChunkIndex emits, the matching list from wordChunks replaces the adapter's
 * words, the dots are recounted and the pager goes back to page 0. getKanaWords is called only
 * after that observer is in place.
 */
package com.zalratec.kanaorigin.wear

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zalratec.kanaorigin.wear.databinding.ActivityMemoBinding

class MemoActivity : AppCompatActivity() {
    lateinit var viewModel: KanaViewModel
    private lateinit var binding: ActivityMemoBinding
    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives the application cast to KanaOriginWearApplication, so this activity
        // must run under that application class or the cast throws.
        viewModel = ViewModelProvider(
            this,
            KanaViewModelFactory(application as KanaOriginWearApplication)
        ).get(KanaViewModel::class.java)


        binding = ActivityMemoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Moves the title bar to the end of its parent's drawing order so it is drawn over its
        // siblings.
        binding.memoTitleBar.bringToFront()

        binding.memoTitleBar.setBackListener({ _ ->
            finish()
        }, this)

        val viewpager = binding.viewpager
        val indicator = binding.indicator
        pagerAdapter = ScreenSlidePagerAdapter(this)
        viewpager.adapter = pagerAdapter
        // Keep the page indicator in sync with the pager
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicator.onPageScrollStateChanged(state)
            }
        })




        // Example: a chunk of 5 words gives the adapter 6 pages and the indicator 6 dots, with
        // page 5 as the summary. The non-animated jump to 0 starts every chunk at its first word.
        viewModel.currentChunkIndex.observe(this) { chunk ->
            val wordChunk = viewModel.wordChunks[chunk]
            Log.v("✅ Fetch Words Data", wordChunk.size.toString())
            pagerAdapter.words = wordChunk
            pagerAdapter.notifyDataSetChanged()
            // One extra dot for the summary page
            indicator.setDotsCount(wordChunk.size + 1, false)
            viewpager.setCurrentItem(0,false)
        }

        viewModel.getKanaWords()

    }
}
