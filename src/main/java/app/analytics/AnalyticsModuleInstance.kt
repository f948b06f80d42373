package app.analytics

/**
 * The analytics module whose definitions (FirebaseAnalyticsDefinition, ModuleInstanceDefinition)
 * are registered with Koin; the definitions are built from it but need nothing it holds.
 */
class AnalyticsModuleInstance
