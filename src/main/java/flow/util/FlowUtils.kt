package flow.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

// Makes this serializer accept null unless its descriptor already does.
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.ensureSafe(): KSerializer<T?> = when (this.descriptor.isNullable) {
    // Already nullable, so it is returned as is, without another wrapper.
    true -> this as KSerializer<T?>
    false -> (this as KSerializer<Any>).nullable as KSerializer<T?>
}
