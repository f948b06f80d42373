package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/** A request for [path], relative to the client's base URL. */
fun buildRequest(path: String): HttpRequestBuilder = HttpRequestBuilder().apply { url(path) }
