/*
 * Carries a title, body text and optional image URL, and implements java.io.Serializable.
 */
package app.forceupdate

import java.io.Serializable

data class ForcedUpdateUIModel(
    val title: String,
    val body: String,
    val imageUrl: String?,
) : Serializable
