// Stand-in for the HTTP status types of the agency utility library (com.m2mobi.utility), which has
// no public artifact. The library's versions name the same type HttpStatus, HttpError,
// NetworkError and NetworkErrorCode; those names are aliases of this class.
package com.m2mobi.utility.utils.network

/** An HTTP status; two statuses are equal when their codes are. */
data class HttpStatusCode(val code: Int) {
    companion object {
        /** No HTTP response was received (timeout, unknown host). */
        @JvmField val UNKNOWN = HttpStatusCode(-1)
        @JvmField val NOT_FOUND = HttpStatusCode(404)
        @JvmField val CONFLICT = HttpStatusCode(409)
        @JvmField val UPGRADE_REQUIRED = HttpStatusCode(426)
        @JvmField val SERVICE_UNAVAILABLE = HttpStatusCode(503)

        @JvmField val successRange = 200..299
        @JvmField val serverErrorRange = 500..599

        @JvmStatic
        fun fromCode(code: Int): HttpStatusCode = HttpStatusCode(code)
    }
}

typealias HttpStatus = HttpStatusCode
typealias HttpError = HttpStatusCode
typealias NetworkError = HttpStatusCode
typealias NetworkErrorCode = HttpStatusCode
