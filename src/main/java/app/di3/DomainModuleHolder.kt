/*
 * Holds a Koin module filled by DomainModuleDefinition variant 0.
 */
package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module

object DomainModuleHolder {
    val module: Module = module {
        DomainModuleDefinition(0).invoke(this)
    }
}
