/*
 * A serializable title paired with its ordered list of step texts.
 */
package info

import java.io.Serializable

data class ExtraInfo(
    val title: String,
    val steps: List<String>
) : Serializable
