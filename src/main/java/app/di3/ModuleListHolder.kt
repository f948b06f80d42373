package app.di3

import domaindeps.DomainDependencies
import networkdeps.NetworkDependencies
import org.koin.core.module.Module

object ModuleListHolder {
    val modules: Module

    /**
     * The domain and network dependencies come first, so the modules after them win where both
     * define a type; being included, they are loaded on every start of Koin.
     */
    init {
        val created = Module(false)
        created.includes(
            DomainDependencies.value,
            NetworkDependencies.value,
            app.di4.appModule,
            appModule3,
            ConfiguredSettingsHolder.settings,
            CoreModuleHolder.module,
            defaults,
            AppModuleHolder.module,
            DomainModuleHolder.module,
            DefaultModuleHolder.module,
            NetworkModuleHolder.module,
        )
        modules = created
    }
}
