/*
 * Serializable award display data: identifier, image, name, title and description strings.
 */
package app.invoice.ui2

import java.io.Serializable

data class AwardUIModel(
    val uuid: String,
    val image: String,
    val name: String,
    val title: String,
    val description: String,
) : Serializable
