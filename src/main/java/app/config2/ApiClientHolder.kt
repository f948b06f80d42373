/*
 * Wraps a single ApiClient so it can be passed around as one value.
 */
package app.config2

import app.api.ApiClient

class ApiClientHolder(
    val client: ApiClient
)
