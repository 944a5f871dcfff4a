/*
 * Renders one KanaWord as a tappable Wear OS card with three parts: a bold title, a reading row
 * with a sound icon, and a line that joins the meaning and the significance. A tap anywhere on the
 * card plays an asset clip whose path is built from the word's romaji. The tap goes through a
 * click modifier that shows no ripple. Two preview functions pass sample words to the card, one
 * inside the app theme and one outside it.
 */
package com.zalratec.kanaorigin.wear

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalratec.kanaorigin.wear.database.KanaWord
import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

/**
 * composed gives each element its own remembered MutableInteractionSource, so the source lasts
 * across recompositions. Setting indication to null removes the visual press feedback and keeps
 * the click.
 */
public fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() }) {
        onClick()
    }
}

@Composable
fun WordCard(msg: KanaWord) {
    val context = LocalContext.current
    // The outer Row is the whole tap target. For example, romaji "ao" becomes the path
    // "word/word_ao.mp3". A null romaji is put into the template as the text "null".
    Row(
        modifier = Modifier.noRippleClickable {
            // context is read from LocalContext during composition and captured here, because a
            // composition local cannot be read inside the click lambda.
            KOPlayer.playAssetSound(context, "word/word_${msg.romaji}.mp3")
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title tries kanji, then katakana, then falls back to an empty string. A word
            // with neither field set shows an empty title line.
            val titleText by lazy { msg.kanji ?: msg.katakana ?: "" }
            Text(
                text =  titleText,
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h4,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(5.dp))


            // The reading tries hiragana, then romaji, then falls back to an empty string. The
            // first preview therefore shows "あお" and not "ao".
            val hiraganaText by lazy {  msg.hiragana ?: msg.romaji ?: "" }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = hiraganaText,
                    color = MaterialTheme.colors.secondaryVariant,
                    style = MaterialTheme.typography.body1
                )

                Spacer(Modifier.width(5.dp))
                // The icon only suggests audio and has no click handler of its own; the Row
                // handles the tap. Because contentDescription is null, accessibility services skip
                // the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_sound),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                )
            }


            Spacer(Modifier.height(5.dp))

            // The two fields are joined with one space. A null field appears in the text as "null"
            // because of the string template.
            val descriptionText by lazy { "${msg.meaning} ${msg.significance}" }
            Text(
                text = descriptionText,
                color = MaterialTheme.colors.secondaryVariant,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Preview(
    device = Devices.WEAR_OS_LARGE_ROUND,
    showSystemUi = true
)
@Preview(
    device = Devices.WEAR_OS_SQUARE,
    showSystemUi = true
)
@Composable
fun PreviewWordCard() {
    KanaOriginWearTheme {
        WordCard(
            msg = KanaWord().apply {
                romaji = "ao"
                hiragana = "あお"
                meaning = "Blue, green (trees)"
                significance = "Among the five primary colours in Japanese 青 is placed last in the \"five syllables\". This is because of how the colour green was called in Old Japanese.[5] In Old Japanese, there was no distinct word for green, so green was incorporated with blue, and it was called 青 ao. Over time, the linguistic evolution of colour changed a lot.[5] Between the Edo and Heian periods, the people started to believe that Japanese people have their own distinct sense of colour which differs from Chinese people.[5] This idea spread from one person to another slowly, until 1902 when Naokata Shiga proclaimed that Japanese have six colours: black, white, red, yellow, green and blue.[5] However, the idea of Japanese green was remained unused until the middle of the 1990s when people started to rethink the idea of green and blue.[5]"
                example = "緑の葉は"
                exampleRomaji = "midori no ha wa"
                exampleMeaning = "Green leaves"
            }
        )
    }
}

/**
 * This preview is not wrapped in KanaOriginWearTheme, so its colors and typography come from the
 * MaterialTheme defaults.
 */
@Preview
@Composable
fun PreviewKanjiWordCard() {
    WordCard(
        KanaWord(
            1,
            "愛",
            "あい",
            null,
            "ai",
            0,
            "爱",
            0,
            "取自汉字音读",
            2,
            0.0,
            null
        )
    )
}
