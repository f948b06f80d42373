/*
 * A program tag: title, description and a TagType value.
 */
package workout.detail

data class JaldaNiaProgramTagUIModel(val title: String, val description: String, val type: TagType)
