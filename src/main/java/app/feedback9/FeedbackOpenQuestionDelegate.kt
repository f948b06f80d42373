/*
 * Keeps an open-question text field in step with a model held as an observable property, whose
 * afterChange runs after each assignment.
 */
package app.feedback9

import app.feedback3.FeedbackQuestionUiModel.OpenUIModel
import kotlin.properties.ObservableProperty
import nl.syrirel.app.feedback.dynamic.view.FeedbackOpenQuestionView
import kotlin.reflect.KProperty

class FeedbackOpenQuestionDelegate(private val it: FeedbackOpenQuestionView) :
    ObservableProperty<OpenUIModel?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: OpenUIModel?,
        newValue: OpenUIModel?
    ) {
        if (newValue != null) {
            // With no old value its id reads as null, so a first model with a non-null id loads
            // its answer; a same-id update only refreshes the hint and keeps the typed text.
            val isNewModel = oldValue?.model?.id != newValue.model.id
            it.binding?.fragOpinionInsert?.apply {
                hint = newValue.model.placeholder
                if (isNewModel) {
                    // The watcher is detached around setText so the programmatic rewrite is not
                    // seen as user typing.
                    removeTextChangedListener(it.textWatcher)
                    setText(newValue.answer)
                    addTextChangedListener(it.textWatcher)
                }
            }
        } else {
            it.binding?.fragOpinionInsert?.apply {
                removeTextChangedListener(it.textWatcher)
                setText(null)
                addTextChangedListener(it.textWatcher)
                hint = null
            }
        }
    }
}
