package app.lesson5

import app.lesson2.Entry
import f8.i
import kotlinx.coroutines.flow.Flow

/**
 * Storage boundary for `Entry`.
 */
interface EntryStore {

        fun observeAll(): Flow<List<Entry>>

        /**
         * Unlike the other observers, this flow's list is nullable, so collectors must handle a
         * null emission.
         */
        fun observeByName(name: String): Flow<List<Entry>?>

        suspend fun findByKey(key: String): Entry

        fun observeByIds(ids: Collection<String>): Flow<List<Entry>>

        fun observeCount(): Flow<Int>

        suspend fun insertAll(entries: Iterable<Entry>)

        fun saveRecord(value: i, argument: SaveRecordArgument): Any

        fun observeByPair(first: String, second: String): Flow<List<Entry>>

        suspend fun deleteAll(entries: Iterable<Entry>)
}
