/*
 * Wraps a StateHolder, exposed as the read-only data property.
 */
package lesson.holder

import app.viewstate.StateHolder

class LessonInfoHolder(val data: StateHolder)
