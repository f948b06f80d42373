/*
 * Detail header variants: a placeholder object, or an id with optional image.
 */
package workout.detail

sealed class DetailHeader : DetailItem {

    object PlaceholderHeader : DetailHeader()

    data class MainHeader(val id: String, val imageUrl: String?) : DetailHeader()
}
