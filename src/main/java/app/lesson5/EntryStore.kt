package app.lesson5

import app.lesson2.Lesson
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Storage boundary for lessons.
 */
interface EntryStore {

        /** The booked lessons. */
        fun observeAll(): Flow<List<Lesson>>

        /** The lesson with this id; null while it is not stored. */
        fun observeByName(name: String): Flow<Lesson?>

        suspend fun findByKey(key: String): Lesson?

        fun observeByIds(ids: Collection<String>): Flow<List<Lesson>>

        fun observeCount(): Flow<Int>

        /** Replaces the popular lessons with [entries]. */
        suspend fun insertAll(entries: Iterable<Lesson>)

        /** Drops the lessons that ended before [value]. */
        suspend fun saveRecord(value: Instant)

        /** Lessons of activity [first] at venue [second]. */
        fun observeByPair(first: String, second: String): Flow<List<Lesson>>

        /** Stores [entries], replacing the stored copies of the same lessons. */
        suspend fun deleteAll(entries: Iterable<Lesson>)

        /** The popular lessons. */
        fun observePopular(): Flow<List<Lesson>>

        /** The stored copies of [lessons], in their order. */
        fun friendCards(lessons: List<Lesson>): Flow<List<Lesson>>
}
