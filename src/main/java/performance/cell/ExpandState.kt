package performance.cell

/**
 * Where a performance cell stands between its collapsed and expanded forms.
 */
enum class ExpandState {
    Collapsed,
    Changing,
    Expanded,
}
