/*
 * Declares the write side of FieldReader. Typed setters store a primitive, String or object into a
 * field picked by a field number with a FieldDescriptor or a Message. isSet and clear query and
 * reset a field, and getNestedWriter opens a StreamWriter for nested content.
 */
package app.proto.io

import app.proto.ResultHandle
import app.proto.Schema
import app.proto.descriptor.FieldDescriptor
import app.proto.message.Message

/**
 * Writes single fields, addressed by descriptor and field number.
 */
public interface FieldWriter {
    public fun clear(field: FieldDescriptor)

    public fun getNestedWriter(message: Message, number: Int): StreamWriter

    public fun isSet(field: FieldDescriptor): Boolean

    public fun setBoolean(field: FieldDescriptor, number: Int, value: Boolean)

    public fun setByte(message: Message, number: Int, value: Byte)

    public fun setChar(message: Message, number: Int, value: Char)

    public fun setDouble(field: FieldDescriptor, number: Int, value: Double)

    public fun setFloat(field: FieldDescriptor, number: Int, value: Float)

    public fun setInt(field: FieldDescriptor, number: Int, value: Int)

    public fun setLong(field: FieldDescriptor, number: Int, value: Long)

    public fun setObject(field: FieldDescriptor, number: Int, resultHandle: ResultHandle, value: Any)

    public fun setShort(message: Message, number: Int, value: Short)

    public fun setString(field: FieldDescriptor, number: Int, value: String)

    /**
     * The schema is in-projected, so a Schema for T or for any supertype of T can write value.
     */
    public fun <T> setValue(field: FieldDescriptor, number: Int, schema: Schema<in T>, value: T)
}
