/*
 * One filter option with labels, selection flag and nullable icon URLs; Serializable.
 */
package app.domain

import java.io.Serializable

data class ScheduleFilter(
    val id: String,
    val label: String,
    val shortLabel: String,
    val isSelected: Boolean,
    val iconUrl: String?,
    val biggerIconUrl: String?
) : Serializable
