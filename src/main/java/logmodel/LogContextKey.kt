package logmodel

/**
 * A key of the context attached to crash reports; keyName is the name the reporter stores.
 */
interface LogContextKey {
    val keyName: String
}
