/*
 * Resolves UiText models into strings during composition. textFor picks the string by model kind.
 * mapToText prepares format arguments and resolves any UiText argument through textFor, so a
 * resource string can take other resolved texts as arguments.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.ui.text.UiText

/**
 * A null argument becomes the text "null", and other non-UiText values pass through unchanged for
 * format substitution.
 */
@Composable
@ReadOnlyComposable
fun mapToText(args: List<*>): ArrayList<Any> = args.mapTo(ArrayList()) { arg ->
    if (arg is UiText) textFor(arg) else arg ?: "null"
}

@Composable
@ReadOnlyComposable
fun textFor(model: UiText): String {
    return when (model) {
        is UiText.GreetingState -> model.text
        is UiText.Literal -> model.value
        is UiText.Resource -> {
            val args = mapToText(model.args)
            // With no arguments the plain lookup is used, so the resource string is returned
            // without format processing.
            if (args.isEmpty()) stringResource(model.resId) else stringResource(model.resId, *args.toTypedArray())
        }
        is UiText.ResourceText -> {
            val args = mapToText(model.args)
            if (args.isEmpty()) {
                stringResource(model.resId)
            } else {
                stringResource(model.resId, *args.toTypedArray())
            }
        }
        is UiText.PluralText -> {
            val args = mapToText(model.args)
            if (args.isEmpty()) {
                pluralStringResource(model.resId, model.quantity)
            } else {
                pluralStringResource(model.resId, model.quantity, *args.toTypedArray())
            }
        }
        is UiText.CompositeText -> {
            // Parts are resolved in order and concatenated with no separator, and an empty list
            // gives an empty string.
            model.texts.fold("") { result, part ->
                result + textFor(part)
            }
        }
    }
}
