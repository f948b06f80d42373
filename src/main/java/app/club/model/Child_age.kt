/*
 * Child age row linking a Long age to a lesson through its String lessonId.
 */
package app.club.model

data class ChildAge(
    val id: Long,
    val age: Long,
    val lessonId: String
)
