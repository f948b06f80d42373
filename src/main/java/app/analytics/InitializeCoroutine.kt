/*
 * Starts user property tracking by running three jobs side by side and returning only once all
 * have finished. The jobs clear every tracked property, track accessibility, and keep properties
 * updated from a combined flow. Taking widgetInstalledFlow's lock first is what lets
 * configurationChangeCoroutine track accessibility again, since it checks isLocked.
 */
package app.analytics

import logmodel.LogCategory.Analytics
import logmodel.LogCategory.Firebase
import app.logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen

internal suspend fun UserPropertiesHandler.initializeCoroutine() {
    widgetInstalledFlow.tryLock()
    coroutineScope {
        awaitAll(
            async {
                // Clear every tracked user property.
                for (property in UserPropertiesHandler.trackedKeys) {
                    Logger.info("Clearing user property: $property", Firebase, Analytics)
                    tracker.firebaseAnalytics.setUserProperty(property, null)
                }
            },
            async {
                trackAccessibility()
            },
            async {
                // Each new value from any source calls updateUserProperties with the latest of all
                // four; the locale is read only once.
                combine(
                    flowOf(preferences.currentLocale()),
                    featureFlags.source.loginState,
                    memberStore(),
                    languageProvider.repository.observeIsWidgetInstalled(),
                ) { prefs, features, members, language ->
                    updateUserProperties(prefs, features, members, language)
                }
                    .retryWhen { _, attempt ->
                        val retry = attempt < 4
                        // attempt counts from 0, so failures 0 to 3 each wait ten seconds and
                        // retry. The fifth failure reaches catch, which logs it instead of failing
                        // awaitAll.
                        if (retry) {
                            delay(10000L)
                        }
                        return@retryWhen retry
                    }
                    .catch { Logger.logException(it, Analytics) }
                    .collect()
            },
        )
    }
}
