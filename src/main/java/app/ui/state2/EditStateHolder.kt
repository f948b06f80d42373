/*
 * Holds one LessonLabelResolver, exposed as its public state property.
 */
package app.ui.state2

import app.home.previous.LessonLabelResolver

class EditStateHolder(
    val state: LessonLabelResolver
)
