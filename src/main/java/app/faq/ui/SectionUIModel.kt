/*
 * Generic section: a key-value title above an immutable list of items.
 */
package app.faq.ui

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Immutable

@Immutable
public data class SectionUIModel<T>(
    val title: KeyValueUIModel,
    val items: ImmutableList<T>,
)
