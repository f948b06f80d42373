package app.di3

import domaindeps.DomainDependencies
import networkdeps.NetworkDependencies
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
            AppModule.appModule,
            AppModule2.module,
            AppModule3.module,
            ConfiguredSettingsHolder.settings,
            CoreModuleHolder.module,
            DefaultConfig.defaults,
            AppModuleHolder.module,
            DomainModuleHolder.module.also { Am.b_2.c(DomainDependencies.value) },
            DefaultModuleHolder.module,
            NetworkModuleHolder.module.also { Am.b_2.c(NetworkDependencies.value) },
        )
        modules = created
    }
}
