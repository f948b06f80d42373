package app.di3

import org.koin.core.module.Module
import app.di.modules.AppModuleFunction

object ConfiguredSettingsHolder {
	/**
	 * This is initialised once, on first access. AppModuleFunction(2) configures the module in
	 * place before it is stored.
	 */
	val settings: Module = Module(false).also { AppModuleFunction(2)(it) }
}
