package app.validation

/**
 * Checks event and user property names and values against the analytics backend's rules before
 * they are sent, so that mistakes show up during development instead of being dropped silently.
 */
class AnalyticsConfig {

    /**
     * Reports each broken rule through onError and returns true when the event (name or any
     * parameter) is invalid.
     */
    fun validate(eventName: String, params: Map<String, String?>, onError: (String) -> Unit): Boolean {
        var invalid = false
        if (!nameRegex.matches(eventName) || reservedPrefixes.any { eventName.startsWith(it) }) {
            onError("Invalid event name: '$eventName'")
            invalid = true
        }
        if (params.size > maxParams) {
            onError("Event '$eventName' has ${params.size} parameters, at most $maxParams are allowed")
            invalid = true
        }
        for ((key, value) in params) {
            if (!nameRegex.matches(key) || reservedPrefixes.any { key.startsWith(it) }) {
                onError("Event '$eventName' has invalid parameter name: '$key'")
                invalid = true
            }
            if (value != null && value.length > maxParamValueLength) {
                onError("Event '$eventName' parameter '$key' is longer than $maxParamValueLength: '$value'")
                invalid = true
            }
        }
        return invalid
    }

    companion object {
        private const val maxParams = 25
        private const val maxParamValueLength = 100
        private val nameRegex = Regex("^[A-Za-z][A-Za-z0-9_]{0,39}$")
        private val reservedPrefixes = listOf("firebase_", "google_", "ga_")

        /** User property names: a letter, then letters, digits or underscores, 24 at most. */
        val propertyNameRegex = Regex("^[A-Za-z][A-Za-z0-9_]{0,23}$")

        val reservedPropertyNames = setOf(
            "first_open_after_install",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
        )
    }
}
