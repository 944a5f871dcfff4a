/*
 * Renders one weekday entry as a rounded card, with a 50dp drawable on the left and a column of
 * three text lines taken from a Weekday value. MessageCard reads four Weekday fields (image,
 * kanji, hiragana, chinese), and two previews feed it sample values. All colors and text styles
 * come from MaterialTheme, so the card's look depends on the enclosing theme.
 */
package com.zalratec.kanaorigin.wear

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalratec.kanaorigin.wear.theme.KanaOriginWearTheme

/**
 * Because background comes before padding in the modifier chain, the 8dp padding sits inside the
 * colored rounded shape instead of around it.
 */
@Composable
fun MessageCard(msg: Weekday) {
    // Add padding around our message
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.secondary,
                shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp)
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Add a horizontal space before the image
        Spacer(modifier = Modifier.width(8.dp))

        // image is used as a drawable resource id, so it must name an existing drawable or
        // painterResource fails. A null contentDescription makes screen readers skip the image.
        Image(
            painter = painterResource(id = msg.image),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .wrapContentWidth(Alignment.CenterHorizontally)
        )

        // Add a horizontal space between the image and the column
        Spacer(modifier = Modifier.width(8.dp))

        // The text lines stack from the top. The kanji uses the surface color and the other two
        // lines use secondaryVariant, so all of them are drawn on the secondary card background.
        Column {
            Text(
                text = msg.kanji,
                color = MaterialTheme.colors.surface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
            // The 1dp gaps keep the three lines visually grouped while stopping them from
            // touching.
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = msg.hiragana,
                color = MaterialTheme.colors.secondaryVariant,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(1.dp))

            Text(
                text = msg.chinese,
                color = MaterialTheme.colors.secondaryVariant,
                style = MaterialTheme.typography.body2
            )

        }
    }
}

/**
 * This preview wraps the card in KanaOriginWearTheme, so it shows the app's own colors and
 * typography.
 */
@Preview
@Composable
fun PreviewMessageCard() {
    KanaOriginWearTheme {
        MessageCard(msg = Weekday(
            image = R.drawable.kinyoubi,
            kanji = "金曜日",
            hiragana = "きんようび",
            chinese = "星期五",
        ))
    }
}

/**
 * With no theme wrapper, MaterialTheme falls back to its default colors and typography, so this
 * preview can look different from the themed one above.
 */
@Preview
@Composable
fun PreviewMondayMessageCard() {
    MessageCard(
        Weekday(
            kanji = "月曜日",
            hiragana = "げつようび",
            chinese = "星期一",
            image = R.drawable.ic_moon
        )
    )
}
