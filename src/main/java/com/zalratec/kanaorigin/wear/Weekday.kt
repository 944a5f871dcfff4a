package com.zalratec.kanaorigin.wear

/**
 * Names one weekday in kanji, hiragana and Chinese, with the id of its drawable.
 */
data class Weekday(
        val kanji: String,
        val hiragana: String,
        val chinese: String,
        val image: Int
)
