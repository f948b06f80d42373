package extensions

/** Calls this function only when both arguments are present; returns null otherwise. */
fun <A, B, R> ((A, B) -> R).invokeIfNotNull(first: A?, second: B?): R? =
    if (first != null && second != null) invoke(first, second) else null
