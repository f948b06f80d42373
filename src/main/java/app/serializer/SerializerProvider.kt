/*
 * Sealed set of ways to build a serializer handle from the serializers of a type's arguments. One
 * variant returns null for every input, and the other throws on every call.
 */
package app.serializer

import app.resulthandle.ResultHandle

sealed class SerializerProvider {
    abstract fun createSerializer(typeArgumentsSerializers: List<ResultHandle<*>>): ResultHandle<*>?

    class NullSerializerProvider : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<ResultHandle<*>>) = null

        // Every instance equals every other, and the hash comes from the class, so equal instances
        // hash alike.
        override fun equals(other: Any?): Boolean = other is NullSerializerProvider

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class UnsupportedSerializerProvider : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<ResultHandle<*>>) = throw NullPointerException()
    }
}
