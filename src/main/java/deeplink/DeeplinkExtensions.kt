package deeplink

/**
 * The part of a link between its first and second "//" ("sc://lessons" gives "lessons"), or null
 * when the link has no "//".
 */
fun String.extractAfterDoubleSlash(): String? = split("//").getOrNull(1)
