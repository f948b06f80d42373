/*
 * Holds the three display texts of an activity's details, each as UiText.
 */
package app.ui.model2

import app.ui.text.UiText

data class ActivityDetailsUIModel(
    val category: UiText,
    val subCategory: UiText,
    val duration: UiText
)
