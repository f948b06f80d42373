package launcher

import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinProbe {
    @Test
    fun probe() {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) { throw SecurityException("exit $status") }
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkPermission(perm: java.security.Permission, context: Any?) = Unit
        })
        val koin = GlobalContext.get()
        val missing = sortedSetOf<String>()
        val failed = sortedSetOf<String>()
        for ((key, factory) in koin.instanceRegistry.instances) {
            val def = factory.beanDefinition
            System.err.println("PROBE ${def.primaryType.qualifiedName}")
            try {
                koin.scopeRegistry.rootScope.get<Any>(def.primaryType, def.qualifier)
            } catch (e: Throwable) {
                var c: Throwable? = e
                var found = false
                while (c != null) {
                    if (c is org.koin.core.error.NoBeanDefFoundException) { missing += "${c.message?.substringAfter("type '")?.substringBefore("'")} <- ${def.primaryType.qualifiedName}"; found = true; break }
                    c = c.cause
                }
                if (!found) failed += "${def.primaryType.qualifiedName}: ${generateSequence(e) { it.cause }.last().toString().take(160)}"
            }
        }
        println("MISSING:"); missing.forEach { println("  $it") }
        println("FAILED:"); failed.forEach { println("  $it") }
    }
}
