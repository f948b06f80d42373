package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/**
 * A request for a backend path; the client resolves the path against the base URL.
 */
fun buildRequest(path: String): HttpRequestBuilder = HttpRequestBuilder().apply { url(path) }
