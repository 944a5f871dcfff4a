/*
 * Two composable buttons share the same press feedback: one shows an image and a title, the other
 * shows only text. A remembered pressed/released state drives a transition that animates scale and
 * alpha, and a graphics layer on the content row applies both. Raw touch events set that state. A
 * down event presses the button and a cancel releases it. An up event starts a coroutine that
 * waits 150 ms, runs the callback, waits another 300 ms and then releases. Two previews render the
 * buttons inside the app theme or in a plain column.
 */
package com.zalratec.kanaorigin.wear

import android.util.Log
import android.view.MotionEvent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalComposeUiApi
@Composable
fun KOImageButton(image: Int, title: String, clickCallback: () -> Unit) {

    // The state is remembered across recompositions and starts as Released, so the first frame
    // shows the button at full size and opacity. Each write to it causes a recomposition that
    // points the transition at a new target.
    val state = remember { mutableStateOf(ComponentState.Released) }

    // Both animateFloat children below hang off this one transition, so scale and alpha always
    // move toward the same state together.
    val transition = updateTransition(state.value, label = "animation" )

    // A stiff spring of 900 settles quickly. Pressed targets 0.9, so the row shrinks to 90% of its
    // size.
    val scale by transition.animateFloat (
        transitionSpec = {
            spring(stiffness = 900f)
        }, label = ""
    ) {
        when  (it) {
            ComponentState.Pressed -> 0.9f
            ComponentState.Released -> 1.0f
        }

    }

    // While pressed, opacity drops to 0.5. Releasing springs it back to 1.0.
    val buttonAlpha by transition.animateFloat ( transitionSpec = {
        spring(stiffness = 900f)
    }, label = "" ) {
        when  (it) {
            ComponentState.Pressed -> 0.5f
            ComponentState.Released -> 1.0f
        }
    }

    Box(
        modifier = Modifier
            .pointerInteropFilter {
                // Only down, up and cancel are handled. Any other action, such as a move, leaves
                // the state unchanged.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("tap", "🙄 action down")
                        state.value = ComponentState.Pressed
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d("tap", "🙄 action up")
                        // The state stays Pressed through both delays, so the button stays shrunk
                        // and dimmed for about 450 ms after the finger lifts. The callback runs
                        // 150 ms in, after the press animation has had time to show.
                        GlobalScope.launch {
                            delay(150)
                            clickCallback()
                            delay(300)
                            state.value = ComponentState.Released
                        }
                    }
                    // A cancel releases the button without calling the callback, so a cancelled
                    // gesture never counts as a click.
                    MotionEvent.ACTION_CANCEL -> {
                        Log.d("tap", "🙄 action cancel")
                        state.value = ComponentState.Released
                    }
                }
                // Returning true consumes every event, including the unhandled ones. Claiming the
                // down event is what lets the later up and cancel events reach this filter.
                true
            },
        contentAlignment = Alignment.TopStart) {

        // The graphics layer comes first, so the scale and alpha cover the background and padding
        // as well. Because it changes only how the row is drawn, not its layout size, neighbouring
        // views do not shift during the animation.
        Row (modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                alpha = buttonAlpha
            }
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.secondary,
                shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp)
            )
            .padding(8.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Spacer(modifier = Modifier.width(8.dp))
            // The image is a fixed 50 dp square with no content description, so accessibility
            // services skip it and only the title text describes the button.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                color = MaterialTheme.colors.surface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )
        }
    }
}

/**
 * The press state, animations and touch timing match KOImageButton. Only the content differs: a
 * single centred text with 12 dp padding.
 */
@ExperimentalComposeUiApi
@Composable
fun KOTextButton(text: String, onClick: () -> Unit) {

    val state = remember { mutableStateOf(ComponentState.Released) }

    val transition = updateTransition(state.value, label = "animation" )

    val scale by transition.animateFloat (
        transitionSpec = {
            spring(stiffness = 900f)
        }, label = ""
    ) {
        when  (it) {
            ComponentState.Pressed -> 0.9f
            ComponentState.Released -> 1.0f
        }

    }

    val buttonAlpha by transition.animateFloat ( transitionSpec = {
        spring(stiffness = 900f)
    }, label = "" ) {
        when (it) {
            ComponentState.Pressed -> 0.5f
            ComponentState.Released -> 1.0f
        }
    }

    Box(
        modifier = Modifier
            .pointerInteropFilter {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("tap", "🙄 action down")
                        state.value = ComponentState.Pressed
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d("tap", "🙄 action up")
                        // On release, onClick fires 150 ms after the lift and the button returns
                        // to Released 300 ms after that, the same as the image button.
                        GlobalScope.launch {
                            delay(150)
                            onClick()
                            delay(300)
                            state.value = ComponentState.Released
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        Log.d("tap", "🙄 action cancel")
                        state.value = ComponentState.Released
                    }
                }
                true
            },

        contentAlignment = Alignment.TopStart) {
        Row (modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                alpha = buttonAlpha
            }
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.secondary,
                shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp)
            )
            .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
            {

            Text(
                text = text,
                color = MaterialTheme.colors.surface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )
        }
    }
}

@ExperimentalComposeUiApi
@Preview
@Composable
fun PreviewKOImageButton() {
    // Wrapping the button in the theme makes MaterialTheme.colors and typography resolve to the
    // app's values in the preview.
    KanaOriginWearTheme {
        KOImageButton(R.drawable.novel, "HEllo") {

        }
    }
}

@ExperimentalComposeUiApi
@Preview
@Composable
fun PreviewKOButtons() {
    // The column stacks both button types with empty callbacks, so their sizes and styles can be
    // compared side by side.
    Column {
        KOImageButton(R.drawable.ic_book, "开始学习") {
        }
        KOTextButton("开始学习") {
        }
    }
}
