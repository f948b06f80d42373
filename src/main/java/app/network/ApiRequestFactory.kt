package app.network

/** Builds addresses of the backend's web pages from a base address and a path. */
object ApiRequestFactory {
    /** Joins [base] and [path] with exactly one slash between them. */
    fun buildUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
