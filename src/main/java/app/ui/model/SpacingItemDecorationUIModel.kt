/*
 * Horizontal spacing has a fixed default id; vertical defaults null.
 */
package app.ui.model

data class SpacingItemDecorationUIModel(
    // Dimension resource id
    val horizontalSpacing: Int? = 2131166204,
    val verticalSpacing: Int? = null,
)
