/*
 * Holds a single LessonRemote as a read-only property.
 */
package lesson

class LessonRemoteHolder(
    val remote: LessonRemote
)
