package com.zalratec.kanaorigin.wear.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * One row of the kana table; romaji through section are non-null columns, while type and
 * alter_romaji may be null.
 */
@Entity(tableName = "kana")
data class KanaData (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NotNull
    var id: Int,

    @ColumnInfo(name = "romaji")
    @NotNull
    var romaji: String,

    @ColumnInfo(name = "hiragana")
    @NotNull
    var hiragana: String,

    @ColumnInfo(name = "katakana")
    @NotNull
    var katakana: String,

    @ColumnInfo(name = "hiragana_origin")
    @NotNull
    var hiraganaOrigin: String,

    @ColumnInfo(name = "katakana_origin")
    @NotNull
    var katakanaOrigin: String,

    @ColumnInfo(name = "row")
    @NotNull
    var row: String,

    @ColumnInfo(name = "section")
    @NotNull
    var section: String,

    @ColumnInfo(name = "type")
    var type: String?,

    @ColumnInfo(name = "alter_romaji")
    var alter_romaji: String?,
)
