package rating

/** One choice of a rating row: its value and whether it is the chosen one. */
data class RatingItem(val value: Int, val isSelected: Boolean)
