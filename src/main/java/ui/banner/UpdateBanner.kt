/*
 * Value holder for a banner message that may be absent, null by default.
 */
package ui.banner

data class UpdateBanner(
    val message: String? = null,
)
