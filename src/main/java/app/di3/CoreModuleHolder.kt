/*
 * Holds a Koin module filled by ModuleDispatcher variant 2.
 */
package app.di3

import app.classes.details.ModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModuleHolder {
    val module: Module = module {
        ModuleDispatcher(2).invoke(this)
    }
}
