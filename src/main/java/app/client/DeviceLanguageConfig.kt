package app.client

/** Configuration of [LanguagePlugin.DeviceLanguage]: where the language tag comes from. */
class DeviceLanguageConfig {
    lateinit var languageProvider: ServiceLocator
}
