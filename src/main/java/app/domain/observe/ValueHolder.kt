/*
 * Wraps one untyped value, which may be null.
 */
package app.domain.observe

class ValueHolder(
    val value: Any?
)
