/*
 * One class fills three factory roles. As a component factory it hands out the shared
 * ExecutorComponent instance. As a Bundleable creator it rebuilds a PlaybackException from a
 * Bundle. As an extractor constructor supplier it delegates to DefaultExtractorsFactory. The
 * companion holds static helpers that callers use directly; none of them reads or changes instance
 * state, so they can be called in any order.
 */
package media

import android.os.Bundle
import androidx.media3.common.Bundleable
import androidx.media3.common.PlaybackException
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import com.google.firebase.concurrent.ExecutorsRegistrar
import common.WrappedMap
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.N_2
import kotlin.jvm.internal.x_2

class ExtensionLoaderHelper : ComponentFactory<Any>, Bundleable.Creator<Bundleable>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

    override fun create(container: ComponentContainer): Any {
        // Reading the field initialises ExecutorsRegistrar before the instance is handed out.
        val scheduler: Qualified<ScheduledExecutorService> = ExecutorsRegistrar.a
        return ExecutorComponent.INSTANCE
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return PlaybackException(bundle)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.b()
    }

    companion object {
        @JvmStatic
        fun wrapMap(map: HashMap<Any?, Any?>, value: Int): WrappedMap {
            // The unmodifiable copy is not kept; only the value goes into the result.
            val copy = HashMap(map)
            Collections.unmodifiableMap(copy)
            return WrappedMap(value)
        }

        @JvmStatic
        fun concatClassName(type: Class<*>, prefix: String): String {
            // StringBuilder.append(Any) uses the Class's toString, so the result is the prefix
            // followed by "class " or "interface " and the fully qualified name; for example,
            // prefix "x" with String gives "xclass java.lang.String".
            return StringBuilder(prefix).append(type).toString()
        }

        @JvmStatic
        fun createFunctionReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            reflectionFactory: N_2
        ): x_2 {
            val reference = x_2(owner, name, signature, flags)
            reflectionFactory.javaClass
            return reference
        }
    }
}
