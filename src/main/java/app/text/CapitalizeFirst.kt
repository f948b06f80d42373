package app.text

import java.util.Locale

/** The text with its first character in upper case, the rest as given: "high intensity" gives "High intensity". */
fun capitalizeFirst(text: String): String = text.replaceFirstChar { it.titlecase(Locale.ROOT) }
