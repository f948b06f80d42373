/*
 * Mutable box for one untyped value, exposed as a Java field.
 */
package app.holder

public class ValueHolder {
    @JvmField
    public var value: Any? = null
}
