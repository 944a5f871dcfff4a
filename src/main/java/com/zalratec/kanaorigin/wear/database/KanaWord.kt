package com.zalratec.kanaorigin.wear.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row of the words table; kana_id holds a kana id and may be null.
 */
@Entity(tableName = "words")
data class KanaWord (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id :Int,

    @ColumnInfo(name = "kanji")
    var kanji: String?,

    @ColumnInfo(name = "hiragana")
    var hiragana: String?,

    @ColumnInfo(name = "katakana")
    var katakana: String?,

    @ColumnInfo(name = "romaji")
    var romaji: String,

    @ColumnInfo(name = "pronounce")
    var pronounce: Int,

    @ColumnInfo(name = "meaning")
    var meaning: String,

    @ColumnInfo(name = "has_scene")
    var has_scene: Int,

    @ColumnInfo(name = "significance")
    var significance: String?,

    @ColumnInfo(name = "kana_id")
    var kana_id: Int?,

    @ColumnInfo(name = "rotation")
    var rotation: Double,

    @ColumnInfo(name = "scene_name")
    var scene_name: String?,
) {
    /**
     * Not a column, so Room leaves it null on load and callers must fill it from KanaData.
     */
    @Ignore
    var kanaData: KanaData? = null

    /**
     * For previews: an empty word and its example sentence, none of them columns.
     */
    @Ignore
    constructor() : this(0, null, null, null, "", 0, "", 0, null, null, 0.0, null)

    @Ignore
    var example: String? = null

    @Ignore
    var exampleRomaji: String? = null

    @Ignore
    var exampleMeaning: String? = null
}
