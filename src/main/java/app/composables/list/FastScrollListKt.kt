/*
 * Builds a vertically scrolling list with a tappable, draggable index column laid over it. Each
 * index entry is the upper-cased first character of an item's label. ScrollableColumn reports each
 * item's laid-out y offset, and FastScrollList keeps the smallest offset per index in a shared
 * map. IndexList calls back with an index on tap or drag, and that index becomes a scroll to its
 * stored offset. Offsets exist only after items have been positioned, so a selection made before
 * the first layout scrolls nowhere.
 */
package app.composables.list

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import app.coroutines2.SerialJob
import kotlinx.coroutines.launch

/**
 * A generic list view component that supports fast scrolling with a side index.
 */
@Composable
fun <T> FastScrollList(
    items: List<T>,
    labelSelector: (T) -> String?,
    itemContent: @Composable (T) -> Unit,
    indexContent: @Composable (String) -> Unit,
    modifier: Modifier = Modifier,
    /**
     * The alignment of the index list
     */
    alignment: Alignment = Alignment.CenterEnd,
    /**
     * [ScrollState] provided to control short-scrolling the list.
     */
    state: ScrollState = rememberScrollState(),
    indexListState: IndexListState = rememberFastScrollState(),
) {
    val scope = rememberCoroutineScope()

    val haptic = LocalHapticFeedback.current
    // Last index that triggered haptic feedback, so dragging within one entry vibrates only once.
    var prevIndex by remember { mutableStateOf("") }
    // Keys come from each label's first character, upper-cased in the current locale, and null or
    // empty labels give no key. toSet keeps first-appearance order, so the index follows item
    // order rather than alphabetical order; for example Banana, apple, Bean gives B then A.
    val indices = remember(items) {
        items.mapNotNull {
            labelSelector(it)?.firstOrNull()?.toString()?.toUpperCase(Locale.current)
        }.toSet()
    }
    val offsets = remember { mutableMapOf<String, Int>() }
    // Runs again only when items changes, dropping offsets from the previous list while the map
    // object itself is kept.
    remember(items) { offsets.clear() }
    // Keeps the smallest offset seen for each index
    val onItemPositioned: (T, Int) -> Unit = { item, offset ->
        val index = labelSelector(item)?.firstOrNull()?.toString()?.toUpperCase(Locale.current)
        if (index != null) {
            // An item can be reported more than once, so min keeps the top of the highest item per
            // key; for example Apple at 0 and Avocado at 120 leaves A at 0.
            offsets[index] = minOf(offsets[index] ?: offset, offset)
        }
    }
    val serialJob = remember { SerialJob(null) }
    // Scroll requests run one after another
    val scrollToItem: (String) -> Unit = {
        indexListState.selectedIndex.value = it
        scope.launch {
            serialJob.runExclusive {
                if (it != prevIndex) {
                    prevIndex = it
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }

                // An index with no recorded offset ends the block without scrolling; scrollTo
                // jumps to the pixel offset without animation.
                state.scrollTo(offsets[it] ?: return@runExclusive null)
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ScrollableColumn(
            list = items, itemContent = itemContent,
            onItemPositioned = onItemPositioned,
            state = state,
            modifier = Modifier.align(Alignment.TopStart),
        )
        IndexList(
            indices = indices,
            onIndexSelected = scrollToItem,
            content = indexContent,
            modifier = Modifier.align(alignment),
            indexListState = indexListState
        )
    }
}

@Composable
fun IndexList(
    indices: Set<String>,
    onIndexSelected: (String) -> Unit,
    content: @Composable (String) -> Unit,
    indexListState: IndexListState,
    modifier: Modifier = Modifier,
) {
    // Vertical span of each laid-out index entry, used to map a drag's y position to an index.
    val bounds = remember { mutableStateOf(emptyMap<IndexBounds, String>()) }
    Column(
        modifier = modifier
            .pointerInput(Unit) {
                // Drag positions are relative to this Column, the same space as the entries'
                // positionInParent, so they compare directly. A pointer outside every span selects
                // nothing.
                detectDragGestures(
                    onDragStart = { touchStart -> indexListState.onDragStart(touchStart) },
                    onDragEnd = { indexListState.onDragEnd() },
                    onDrag = { change, dragAmount ->
                        indexListState.onDrag(dragAmount)
                        bounds.value.entries
                            .firstOrNull { change.position.y in it.key }
                            ?.let { onIndexSelected(it.value) }
                    },
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (index in indices) {
            Box(

                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        val top = coordinates.positionInParent().y
                        // Replaces this entry's old span and drops entries whose index has left
                        // the set, so each current index keeps a single span.
                        bounds.value = bounds.value.filterValues { it != index && it in indices } +
                            (IndexBounds(top, top + coordinates.size.height) to index)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onIndexSelected.invoke(index) }) {
                content.invoke(index)
            }
        }
    }
}


/**
 * Lays out every item eagerly in a scrolling Column, so each item reports its offset even while
 * off screen.
 */
@Composable
fun <T> ScrollableColumn(
    list: List<T>,
    itemContent: @Composable (T) -> Unit,
    onItemPositioned: (T, Int) -> Unit,
    state: ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(state),
        horizontalAlignment = Alignment.Start
    ) {
        for (item in list) {
            // The y is the item's top within the Column's content, the same scale ScrollState
            // uses, so scrolling to it brings the item to the top where the content length allows.
            Box(
                Modifier.onGloballyPositioned { onItemPositioned(item, it.positionInParent().y.toInt()) },
                contentAlignment = Alignment.TopStart
            ) { itemContent(item) }
        }
    }
}


/**
 * remember keeps one IndexListState across recompositions, so drag and selection state persist.
 */
@Composable
fun rememberFastScrollState(): IndexListState {
    return remember { IndexListState() }
}
