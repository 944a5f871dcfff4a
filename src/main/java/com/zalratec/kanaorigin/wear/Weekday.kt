package com.zalratec.kanaorigin.wear

/**
 * Names one weekday in kanji, hiragana and Chinese. Despite its name, imageName holds an Int.
 */
data class Weekday(
        val kanji: String,
        val hiragana: String,
        val chinese: String,
        val imageName: Int
)
