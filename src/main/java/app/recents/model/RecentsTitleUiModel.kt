/*
 * A recents list entry that carries nothing but a title string.
 */
package app.recents.model

import app.zenvelor.RecentsListItem

data class RecentsTitleUiModel(val title: String) : RecentsListItem
