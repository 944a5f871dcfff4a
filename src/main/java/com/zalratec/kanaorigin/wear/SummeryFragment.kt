/*
 * Shows the end-of-chunk summary page of the memo pager. The fragment hosts a ComposeView that
 * renders SummeryView inside the app theme. SummeryView reads the current chunk index and the
 * chunk count from the hosting MemoActivity's viewModel, shows SummeryCard, and picks which
 * navigation buttons to show. simpleVerticalScrollbar draws a grey thumb over the scrolling
 * column.
 */
package com.zalratec.kanaorigin.wear

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

/**
 * The last page of the memo pager: the summary with the chunk buttons.
 */
class SummeryFragment : Fragment() {

    @ExperimentalComposeUiApi
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() means the view can only be built while the fragment is attached to its
        // host.
        return ComposeView(requireContext()).apply {
            setContent {
                KanaOriginWearTheme {
                    SummeryView()
                }
            }
        }
    }
}

@ExperimentalComposeUiApi
@Composable
internal fun SummeryView() {
    val currentContext = LocalContext.current
    val scrollState = rememberScrollState()
    // The cast requires the composition's context to be a MemoActivity, and a null current chunk
    // index is treated as the first chunk, 0.
    val index = (currentContext as MemoActivity).viewModel.currentChunkIndex.value ?: 0
    val size = currentContext.viewModel.wordChunks.size

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .verticalScroll(scrollState)
                .simpleVerticalScrollbar(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(13.dp))
            SummeryCard()
            Spacer(Modifier.height(5.dp))

            // The next-chunk button shows only when another chunk follows. With 3 chunks, index 1
            // shows it (2 < 3), but index 2 hides it (3 < 3 is false).
            if (index + 1 < size) {
                KOTextButton(
                    text = "下一组",
                    onClick = { currentContext.viewModel.loadNextChunk() }
                )
            }

            // The finish button is always shown and closes the whole activity, not just this page.
            KOTextButton(
                text = "完成",
                onClick = { currentContext.finish() }
            )

            // The previous-chunk button shows only after the first chunk, so index 0 never shows
            // it.
            if (index > 0) {
                KOTextButton(
                    text = "上一组",
                    onClick = { currentContext.viewModel.loadPrevChunk() }
                )
            }

            Spacer(Modifier.height(13.dp))
        }
    }
}

@Composable
fun Modifier.simpleVerticalScrollbar(
    state: ScrollState,
    width: Dp = 2.dp
): Modifier {
    // The content is drawn first so that the thumb is painted over it.
    return drawWithContent {
        drawContent()

        // Thumb position follows twice the scroll offset; its height is fixed
        val scrollbarOffsetY = state.value.toFloat() * 2
        Log.v("kanaorigin", scrollbarOffsetY.toString())
        Log.v("kanaorigin", state.maxValue.toString())
        val scrollbarHeight = 100f

        // The thumb's x is size.width - width + 7dp, so with the default 2dp width it starts 5dp
        // right of the drawn area's right edge. Its y is twice the scroll offset: a 40px scroll
        // puts its top at 80px, with a fixed height of 100px.
        drawRect(
            color = Color(0.5f, 0.5f, 0.5f, 0.5f),
            topLeft = Offset(size.width - width.toPx() + 7.dp.toPx(), scrollbarOffsetY),
            size = Size(width.toPx(), scrollbarHeight),
            alpha = 1f,
        )
    }
}


@ExperimentalComposeUiApi
@Preview
@Composable
fun PreviewSummeryView() {
    // Renders SummeryView inside the app theme for the IDE preview.
    KanaOriginWearTheme {
        SummeryView()
    }
}
