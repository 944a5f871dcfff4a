/*
 * Room data-access methods for KanaData rows: look up by id or by row and section, read all rows
 * through a suspend call, clear the table, or insert.
 */
package com.zalratec.kanaorigin.wear.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KanaDataDao {

    @Query("SELECT * FROM Kanas WHERE id = :kana_id")
    fun queryKatakana(kana_id: Int): KanaData

    @Query("SELECT * FROM Kanas WHERE row = :row AND section = :section")
    fun queryKatakanaWithRowAndSection(row: String, section: String): KanaData

    @Query("SELECT * FROM Kanas")
    suspend fun allKanaDatas(): MutableList<KanaData>

    @Query("DELETE FROM Kanas")
    fun deleteAll()

    /**
     * IGNORE skips a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(kana: KanaData)

}
