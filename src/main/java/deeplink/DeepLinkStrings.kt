package deeplink

/**
 * The path of a link such as "sc://explore": the part between the first and a second "//", or
 * null when the link has none.
 */
fun String.extractAfterDoubleSlash(): String? = split("//").getOrNull(1)
