package app.common.holder

import kotlinx.serialization.json.Json

/**
 * This only carries the Json passed in and adds no behaviour.
 */
class ValueHolder(
    val source : Json,
)
