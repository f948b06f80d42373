/*
 * Builds one Koin module, not marked created-at-start, by running ModuleInitializer id 0 over it.
 */
package app.di3

import org.koin.core.module.Module

object AppModuleHolder {

    @JvmField
    val module: Module

    init {
        val initializer = ModuleInitializer(0)
        val created = Module(false)
        initializer.invoke(created)
        module = created
    }
}
