package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import uitext.UiText

/**
 * Each UiText argument is replaced by its resolved string, and other arguments pass through
 * unchanged, so nested texts resolve recursively.
 */
@Composable
@ReadOnlyComposable
fun mapToText(args: M7.b_2<*>): ArrayList<Any?> = args.mapTo(ArrayList()) { arg ->
    if (arg is UiText) textFor(arg) else arg
}

@Composable
@ReadOnlyComposable
fun textFor(model: UiText): String {
    return when (model) {
        is UiText.GreetingState -> model.text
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
                pluralStringResource(model.pluralResId, model.quantity)
            } else {
                pluralStringResource(model.pluralResId, model.quantity, *args.toTypedArray())
            }
        }
        is UiText.CompositeText -> {
            // Joins the parts in order, so an empty parts list yields an empty string.
            model.parts.fold("") { result, part ->
                result + textFor(part)
            }
        }
    }
}
