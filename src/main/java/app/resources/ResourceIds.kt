package app.resources

import android.content.Context

/**
 * Looks up resources by the names that data files give (new features, extra info).
 */
object ResourceIds {
    /** The id of the string resource with this name, or 0 when there is none. */
    fun getStringId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "string", context.packageName)
}
