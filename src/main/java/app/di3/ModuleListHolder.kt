package app.di3

import domaindeps.DomainDependencies
import networkdeps.NetworkDependencies
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

object ModuleListHolder {
    val modules: Module

    /**
     * Arguments are evaluated in order, so each also block runs right after its module is first
     * read.
     */
    init {
        val created = Module(false)
        created.includes(
            app.di4.appModule,
            appModule3,
            ConfiguredSettingsHolder.settings,
            CoreModuleHolder.module,
            defaults,
            AppModuleHolder.module,
            DomainModuleHolder.module.also { loadKoinModules(DomainDependencies.value) },
            DefaultModuleHolder.module,
            NetworkModuleHolder.module.also { loadKoinModules(NetworkDependencies.value) },
        )
        modules = created
    }
}
