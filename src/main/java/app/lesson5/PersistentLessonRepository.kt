/*
 * Implements the lesson remote contract by calling the search API and passing its results to the
 * entry store, and it also mirrors booking, rebooking and cancelling into a calendar through the
 * settings store. Most read methods return entry-store flows, often merged with a second flow that
 * emits nothing and only starts a remote fetch when collected. Popular lessons come from a cache
 * orchestrator whose loader is updatePopularLessonsCache, and observePopularLessons forces a
 * reload whenever the session's venue id changes. Remote failures surface as BookingError and
 * calendar failures as the calendar exception types.
 */
package app.lesson5

import app.cache2.CacheControllerRegistry
import app.cache2.CacheOrchestrator
import app.calendar2.NativeCalendarEvent
import app.data.store2.SettingsStore
import app.domain.observe.UserVenueIdSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.hours
import lesson.LessonRemote
import nl.syrirel.domain.lesson.error.AddToCalendarException
import nl.syrirel.domain.lesson.error.BookingError
import nl.syrirel.domain.lesson.error.RemoveFromCalendarException
import app.error.RemoteError
import app.lesson2.Lesson
import search.SearchApi

/**
 * [LessonRemote] 的持久化实现。
 *
 * 通过 [CacheOrchestrator] 缓存热门课程，
 * 支持通过 [refresh] 强制刷新。
 */
class PersistentLessonRepository(
    internal val remoteLessons: SearchApi,
    internal val cache: EntryStore,
    private val calendar: SettingsStore,
    private val sessionStore: UserVenueIdSource,
    cacheControllers: CacheControllerRegistry,
) : LessonRemote {

    // 热门课程缓存：以 1 小时间隔刷新
    private val popularLessonsRefresher = CacheOrchestrator(
        registry = cacheControllers,
        staleAfter = POPULAR_REFRESH_INTERVAL,
        loader = ::updatePopularLessonsCache,
    )

    /**
     * Despite its name, this holds the last venue id seen by observePopularLessons; it starts
     * null, so the first non-null venue id triggers a refresh.
     */
    internal val currentLessonId = AtomicReference<String?>(null)

    /** 热门课程刷新间隔：1 小时。 */
    companion object {
        private val POPULAR_REFRESH_INTERVAL = 1.hours
    }

    /** 从远端获取替代课程并写入本地缓存。 */
    private suspend fun fetchAlternativeLessons(lessonNameTag: String, dateTag: String) {
        // Only observeAlternativeLessons calls this, as the body of a flow that emits nothing.
        val fetchFromServer = remoteLessons.getAlternativeLessons(lessonNameTag, dateTag)
        cache.deleteAll(fetchFromServer)
    }

    /** 从远端获取热门课程列表并写入本地缓存。 */
    internal suspend fun updatePopularLessonsCache() {
        // The orchestrator uses this as its loader, and refresh reuses it through the same
        // reference.
        cache.insertAll(remoteLessons.fetchPopularLessons())
    }

    override suspend fun cancelLesson(lessonId: String) {
        try {
            val response = remoteLessons.cancelLesson(lessonId)
            cache.deleteAll(response)

            try {
                // An empty response makes first() throw inside this inner try, so the caller sees
                // RemoveFromCalendarException rather than BookingError.
                calendar.remove(response.first().id)
            } catch (t: Throwable) {
                throw RemoveFromCalendarException(t)
            }
        } catch (e: RemoteError) {
            throw BookingError(e, e.message.orEmpty())
        }
    }

    override suspend fun updateLesson(lessonId: String, newLessonId: String) {
        try {
            val response = remoteLessons.updateLesson(lessonId, newLessonId)

            // If the old lesson has a cached entry, a copy with isBooked cleared is passed on
            // before the new response; if there is no entry, this step is skipped.
            cache.findByKey(lessonId)?.let { cache.deleteAll(listOf(it.copy(isBooked = false))) }

            cache.deleteAll(response)

            try {
                val lesson = response.first()
                calendar.setListener(
                    NativeCalendarEvent(
                        title = lesson.activityDetails.name,
                        startDateTime = lesson.startTime.toEpochMilliseconds(),
                        endDateTime = lesson.endTime.toEpochMilliseconds(),
                        eventId = lesson.id,
                        eventType = "class",
                    ),
                )
            } catch (t: Throwable) {
                throw AddToCalendarException(t)
            }

            try {
                // The old event is removed only after the new event was added; if adding throws,
                // the old calendar event stays in place.
                calendar.remove(lessonId)
            } catch (t: Throwable) {
                throw RemoveFromCalendarException(t)
            }
        } catch (e: RemoteError) {
            throw BookingError(e, e.message.orEmpty())
        }
    }

    override suspend fun bookLesson(lessonId: String, userId: List<Int>?) {
        try {
            // userId is forwarded unchanged, null included.
            val remoteLessonEvents = remoteLessons.bookClass(lessonId, userId)

            cache.deleteAll(remoteLessonEvents)

            try {
                val lesson = remoteLessonEvents.first()

                calendar.setListener(
                    NativeCalendarEvent(
                        title = lesson.activityDetails.name,
                        startDateTime = lesson.startTime.toEpochMilliseconds(),
                        endDateTime = lesson.endTime.toEpochMilliseconds(),
                        eventId = lesson.id,
                        eventType = "class",
                    ),
                )
            } catch (t: Throwable) {
                throw AddToCalendarException(t)
            }
        } catch (e: RemoteError) {
            throw BookingError(e, e.message.orEmpty())
        }
    }

    override fun observeLessons(id: String): Flow<Lesson?> = cache.observeByName(id)

    override suspend fun fetchLessons(before: Instant) {
        cache.saveRecord(before)
    }

    /**
     * 监听热门课程流——切换门店时重新订阅热门课程缓存。
     */
    override fun observePopularLessons(): Flow<List<Lesson>> =
        (sessionStore.observeVenueId().onEach { venueId ->
            // Only a change of club refreshes; the same id again is ignored.
            if (currentLessonId.getAndSet(venueId) != venueId) refresh()
        }.flatMapLatest {
            // onEach suspends until refresh returns, so a changed venue's popular lessons are
            // reloaded before flatMapLatest replaces the previous subscription with a new one.
            popularLessonsRefresher.observe(cache::observePopular)
        })

    override fun observeAlternativeLessons(
        activityId: String, venueId: String,
    ): Flow<List<Lesson>> =
        merge(
                cache.observeByPair(activityId, venueId),
                flow { fetchAlternativeLessons(activityId, venueId) },
        )

    override fun observeUpcomingLessons(
        venueId: String, scheduledClassType: String,
    ): Flow<List<Lesson>> =
        merge(
                cache.observeByPair(scheduledClassType, venueId),
                flow { cache.deleteAll(remoteLessons.fetchUpcomingLessons(venueId, scheduledClassType)) },
        )

    override fun observeLessonsFor(lessonId: String, venueId: String): Flow<List<Lesson>> =
        flow { emit(remoteLessons.getAlternativeLessons(lessonId, venueId)) }.flatMapLatest(cache::friendCards)

    override fun observeBookedLessons(): Flow<List<Lesson>> =
        merge(
            cache.observeAll(),
            flow { refreshBookedLessons(flowClickConsume = false) }
        )

    override suspend fun refreshBookedLessons(flowClickConsume: Boolean) {
        val onlineWorkouts = remoteLessons.getBookedLessons(booked = true, refresh = flowClickConsume)
        cache.deleteAll(onlineWorkouts)
    }

    override suspend fun refresh() {
        // 强制刷新热门课程缓存
        popularLessonsRefresher.timedCache.fetch(
            forceRefresh = true,
            loader = popularLessonsRefresher.loader,
        )
    }
}
