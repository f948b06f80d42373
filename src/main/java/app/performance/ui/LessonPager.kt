/*
 * Lays out lesson cards in a horizontal pager with shared padding, page size and spacing. A
 * loading variant keeps the same layout while content is unavailable. LessonPager reads its page
 * count from the latest list size and keys each page by the lesson at that index.
 */
package app.performance.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.theme2.Spacing

/**
 * Preserves the format of the LessonPager when the lessons are loading
 */
@Composable
internal fun LoadingPager(
    modifier: Modifier = Modifier,
    loadingLesson: @Composable PagerScope.(page: Int) -> Unit
) {
    // Shows exactly one page with scrolling disabled, so the placeholder cannot be swiped.
    HorizontalPager(
        state = rememberPagerState { 1 },
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Spacing.spacing16),
        pageSize = PagerDefaults,
        beyondViewportPageCount = 2,
        pageSpacing = Spacing.spacing16,
        userScrollEnabled = false,
        pageContent = loadingLesson
    )

}

/**
 * Displays a scrollable lessoncard.
 */
@Composable
internal fun <T> LessonPager(
    lessons: kotlinx.collections.immutable.ImmutableList<T>,
    key: (T) -> Any,
    modifier: Modifier = Modifier,
    beyondBoundsPageCount: Int = 5,
    lessonCard: @Composable PagerScope.(index: Int) -> Unit
) {
    // Holds the newest list size in a state object that survives recomposition.
    val state = rememberUpdatedState(lessons.size)
    // Remembers the lambda once for this state, so the pager reads the current size without
    // recreating its state.
    val pageCount = remember(state) { { state.value } }
    val pagerState = rememberPagerState(pageCount = pageCount)
    // TrainingListMapper with selector 0 maps a page index to key(lessons[index]), so for lessons
    // [a, b], page 1 gets key(b). An index with no lesson gets a fixed fallback key.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Spacing.spacing16),
        pageSize = PagerDefaults,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = Spacing.spacing16,
        userScrollEnabled = true,
        key = TrainingListMapper(0, lessons, key),
        pageContent = lessonCard
    )
}
