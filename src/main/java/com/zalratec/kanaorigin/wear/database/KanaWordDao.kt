/*
 * Room queries over KanaWord rows: by kana id with a filter on hiragana or katakana, by one id or
 * a list of ids, or all rows, plus clear and insert.
 */
package com.zalratec.kanaorigin.wear.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KanaWordDao {

    @Query("SELECT * FROM Words WHERE kana_id = :kana_id AND hiragana <> romaji")
    fun queryWordsWithKanaIDAndHiragana(kana_id: Int): MutableList<KanaWord>

    /**
     * has_scene is an integer column, so NOT keeps only rows where it is 0, and a NULL hiragana
     * makes <> NULL, which drops the row.
     */
    @Query("SELECT * FROM Words WHERE kana_id = :offset AND hiragana <> romaji AND not has_scene")
    fun queryWordsWithKatakana(offset: Int): List<KanaWord>

    /**
     * Runs the same SQL as queryWordsWithKatakana, so both return the same rows for a given
     * offset.
     */
    @Query("SELECT * FROM Words WHERE kana_id = :offset AND hiragana <> romaji AND not has_scene")
    fun queryWordsWithHiragana(offset: Int): List<KanaWord>

    @Query("SELECT * FROM Words WHERE kana_id = :kana_id AND katakana <> romaji")
    fun queryWordsWithKanaIDAndKatakana(kana_id: Int): MutableList<KanaWord>

    @Query("SELECT * FROM Words WHERE id = :wordID")
    fun queryWordsWithID(wordID: Int): KanaWord

    /**
     * Room expands the list into the IN clause. Ids with no row are simply absent, and with no
     * ORDER BY the result order need not match the input.
     */
    @Query("SELECT * FROM Words WHERE id IN (:wordIDs)")
    suspend fun queryWordsWithIDs(wordIDs: List<Int>): List<KanaWord>

    @Query("SELECT * FROM Words")
    suspend fun allKanaWordData(): MutableList<KanaWord>

    @Query("DELETE FROM Words")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(kanaWord: KanaWord)
}
