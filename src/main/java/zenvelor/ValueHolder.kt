/*
 * Generic wrapper holding one read-only value of type T.
 */
package zenvelor

class ValueHolder<T>(
    val value: T
)
