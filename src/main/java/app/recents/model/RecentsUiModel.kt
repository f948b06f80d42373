/*
 * Recents screen state; its list can mix title entries with other RecentsListItem entries.
 */
package app.recents.model

import app.zenvelor.RecentsListItem

data class RecentsUiModel(
    val trainings: List<RecentsListItem>,
)
