/*
 * Context helpers for reading resources, opening URLs, showing toasts and turning UiText models
 * into display strings. Most helpers come as a plain function taking the Context plus a receiver
 * form that only delegates to it. resolve walks a UiText tree and depends on resolveAll and the
 * formatting helpers. Arguments of Resource, ResourceText and PluralText models are first run
 * through resolveAll, so nested UiText arguments become strings before the resource is formatted.
 */
package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import app.list.ArgumentList
import app.logging.Logger
import app.ui.text.UiText

@Px
fun getDimenPixelSize(
    context: Context,
    @DimenRes id: Int
) = context.resources.getDimensionPixelSize(id)

/**
 * The JvmName keeps this receiver form from compiling to the same static signature (Context, int)
 * as the plain function above, which would clash.
 */
@Px
@JvmName("dimenPixelSizeOf")
fun Context.getDimenPixelSize(@DimenRes id: Int) = getDimenPixelSize(this, id)

fun openUrl(
    context: Context,
    url: String,
    onError: ((ActivityNotFoundException) -> Unit)? = null
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets the activity start even when the context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        "Failed to open url: $url".let {
            // Only ActivityNotFoundException is caught here; the URL is logged first and then
            // passed on to onError if one was given, while any other exception propagates.
            Logger.error(e, it)
            onError?.invoke(e)
        }
    }
}

/** Receiver form of [openUrl]. */
fun Context.openUrl(url: String) = openUrl(this, url)

fun getPluralText(
    context: Context,
    @PluralsRes res: Int,
    quantity: Int,
    vararg args: Any?
): String = context.resources.getQuantityString(res, quantity, *args)

/** Receiver form of [getPluralText], as most callers write it. */
@JvmName("pluralTextOf")
fun Context.getPluralText(@PluralsRes res: Int, quantity: Int, vararg args: Any?): String =
    getPluralText(this, res, quantity, *args)

/**
 * Non-UiText arguments pass through unchanged and order is kept, so format placeholders still
 * match their positions.
 */
fun Context.resolveAll(args: ArgumentList<Any?>): List<Any?> =
    args.map { if (it is UiText) resolve(this, it) else it }

fun showToast(
    context: Context,
    message: String?,
    duration: Int = Toast.LENGTH_SHORT,
): Toast {
    // The shown toast is returned so the caller can cancel it early.
    val toast = Toast.makeText(context, message, duration)
    toast.show()
    return toast
}

fun getFormattedString(
    context: Context,
    @StringRes id: Int,
    vararg args: Any?
): String =
    context.getString(id, *args)

/** Receiver form of [getFormattedString], as most callers write it. */
@JvmName("formattedStringOf")
fun Context.getFormattedString(@StringRes id: Int, vararg args: Any?): String =
    getFormattedString(this, id, *args)

fun resolve(context: Context, model: UiText): String {
    return when (model) {
        is UiText.CompositeText -> {
            // With an empty prefix and separator the pieces are joined directly; for example,
            // Literal "Hi " and Literal "Ann" give "Hi Ann", and an empty list gives an empty
            // string.
            model.texts.joinToString(prefix = "", separator = "") {
                resolve(context, it)
            }
        }
        is UiText.GreetingState -> model.text
        is UiText.Literal -> model.value
        is UiText.Resource -> getFormattedString(context, model.resId, *context.resolveAll(model.args).toTypedArray())
        is UiText.PluralText -> getPluralText(context, model.resId, model.quantity, *context.resolveAll(model.args).toTypedArray())
        is UiText.ResourceText -> getFormattedString(context, model.resId, *context.resolveAll(model.args).toTypedArray())
    }
}

fun Context.resolveText(text: UiText): String = resolve(this, text)
