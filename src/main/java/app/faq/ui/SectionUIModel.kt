package app.faq.ui

import M7.b_2
import androidx.compose.runtime.Immutable

/**
 * Generic over item type; the title is a key with an optional value.
 */
@Immutable
public data class SectionUIModel<T>(
    val title: KeyValueUIModel,
    val items: b_2<T>,
)
