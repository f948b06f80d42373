package app.common.holder

import config.ConfigRepository

/**
 * This only carries the ConfigRepository passed in and adds no behaviour.
 */
class ValueHolder(
    val source : ConfigRepository,
)
