package app.filter4

/**
 * A title with its filter items. Each item carries its own active flag.
 */
data class FilterGroupUIModel(
    val title: String,
    val filters: List<FilterItemUIModel>
)
