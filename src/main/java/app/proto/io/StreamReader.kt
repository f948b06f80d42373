/*
 * Declares stream-level reading. Read calls return each primitive type, a String, or an object
 * built by a ValueFactory, and isAtEnd reports whether input remains. getFieldReader and
 * getNestedReader switch to field-level or nested reading for a FieldDescriptor.
 */
package app.proto.io

import app.proto.ValueFactory
import app.proto.descriptor.FieldDescriptor

/**
 * Reads messages and primitive fields.
 *
 * @see [StreamWriter].
 */
public interface StreamReader {
    public fun getFieldReader(field: FieldDescriptor): FieldReader

    public fun getFieldSize(field: FieldDescriptor): Int

    public fun isAtEnd(): Boolean

    public fun getNestedReader(field: FieldDescriptor): StreamReader

    public fun readBoolean(): Boolean

    public fun readByte(): Byte

    public fun readChar(): Char

    public fun readDouble(): Double

    public fun readFloat(): Float

    public fun readInt(): Int

    public fun readLong(): Long

    public fun <T> readObject(factory: ValueFactory<out T>): T

    public fun readShort(): Short

    public fun readString(): String
}
