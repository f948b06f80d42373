/*
 * Builds one Koin module once, filled from AppModuleDefinitions kind 0.
 */
package app.di3

import org.koin.core.module.Module

object DefaultModuleHolder {

    val module: Module

    init {
        val contents = AppModuleDefinitions(0)
        val created = Module(false)
        contents.invoke(created)
        module = created
    }
}
