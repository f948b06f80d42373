/*
 * Passes any thrown error straight to the logger's error call.
 */
package main

import logapi.Logger3

class ErrorReporter(private val logger: Logger3) {
    suspend operator fun invoke(error: Throwable) {
        logger.error(error)
    }
}
