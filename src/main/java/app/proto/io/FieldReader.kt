/*
 * Declares reads of single values from a field, picked by a field number together with either a
 * FieldDescriptor or a Message. Typed getters cover the primitives and String, getObject and
 * getOrDefault return objects and take a fallback value, and getNestedReader opens a StreamReader,
 * which links field-level reading back to stream-level reading.
 */
package app.proto.io

import app.proto.ResultHandle
import app.proto.ValueFactory
import app.proto.descriptor.FieldDescriptor
import app.proto.message.Message
import app.proto.message.MessageLite
import com.google.android.gms.internal.cast.y0_2

/**
 * Reads single fields, addressed by descriptor and field number.
 */
public interface FieldReader {
    public val descriptor: y0_2

    public fun clear(field: FieldDescriptor)

    public fun getBoolean(field: FieldDescriptor, number: Int): Boolean

    public fun getByte(message: Message, number: Int): Byte

    public fun getChar(message: Message, number: Int): Char

    public fun getDouble(field: FieldDescriptor, number: Int): Double

    public fun getFloat(field: FieldDescriptor, number: Int): Float

    public fun getInt(field: FieldDescriptor, number: Int): Int

    public fun getLong(field: FieldDescriptor, number: Int): Long

    public fun getNestedReader(message: Message, number: Int): StreamReader

    public fun getObject(message: MessageLite, number: Int, resultHandle: ResultHandle, defaultValue: Any): Any

    /**
     * Because the factory is out-projected, a ValueFactory of any subtype of T can be passed while
     * the result stays typed as T.
     */
    public fun <T> getOrDefault(field: FieldDescriptor, number: Int, factory: ValueFactory<out T>, defaultValue: T): T

    public fun getShort(message: Message, number: Int): Short

    public fun size(field: FieldDescriptor): Int

    public fun getString(field: FieldDescriptor, number: Int): String
}
