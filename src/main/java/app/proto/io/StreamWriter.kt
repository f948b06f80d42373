/*
 * Declares the writing side that matches StreamReader. Write calls emit primitives, Strings, or an
 * object through a Schema, and getFieldWriter, getFieldWriterForTag and getNestedWriter hand out
 * writers scoped to a FieldDescriptor. flush is also part of the contract that implementations
 * must provide.
 */
package app.proto.io

import app.proto.Schema
import app.proto.descriptor.FieldDescriptor
import com.google.android.gms.internal.cast.y0_2

/**
 * Writes messages and primitive fields.
 *
 * @see [StreamReader].
 */
public interface StreamWriter {
    public val descriptor: y0_2

    public fun getFieldWriter(field: FieldDescriptor): FieldWriter

    public fun getFieldWriterForTag(field: FieldDescriptor): FieldWriter

    public fun getNestedWriter(field: FieldDescriptor): StreamWriter

    public fun writeField(field: FieldDescriptor, lineNumber: Int)

    public fun writeBoolean(value: Boolean)

    public fun writeByte(value: Byte)

    public fun writeChar(value: Char)

    public fun writeDouble(value: Double)

    public fun writeFloat(value: Float)

    public fun writeInt(value: Int)

    public fun writeLong(value: Long)

    public fun <T> writeObject(schema: Schema<in T>, value: T)

    public fun writeShort(value: Short)

    public fun writeString(value: String)

    fun flush()
}
