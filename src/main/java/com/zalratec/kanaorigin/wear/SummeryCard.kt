/*
 * Draws a completion card: a 45 dp check icon above a bold h5 caption, centred in a full-width
 * column with 8 dp between them. A preview renders the card inside KanaOriginWearTheme.
 */
package com.zalratec.kanaorigin.wear

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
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

@Composable
fun SummeryCard() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // caption is announced.
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_n_check), contentDescription = null,
                Modifier
                    .size(45.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
            // The caption uses the theme's surface colour as its text colour, so its contrast
            // depends on the background the card is placed on, which this composable does not set.
            Text(
                text = "学习完成",
                color = MaterialTheme.colors.surface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

@Preview
@Composable
fun PreviewSummeryCard() {
    KanaOriginWearTheme {
        SummeryCard()
    }
}
