package app.error2

import java.io.Serializable

/**
 * A place in the app that a link can open. [value] is the link's path, as written after
 * `scheme://`.
 */
enum class DeepLink(val value: String) : Serializable {
    CheckIn("checkin"),
    Explore("explore"),
    ExploreRecents("explore/recents"),
    ExploreVideos("explore/videos"),
    ExploreSeries("explore/series"),
    Performance("performance"),
    PerformanceHistory("performance/history"),
    PerformanceAwards("performance/awards"),
    PerformanceStatistics("performance/statistics"),
    Schedule("schedule"),
    EvriBex("profile/referrals"),
    Profile("profile"),
    ProfileNews("profile/news");

    companion object {
        /** The link for a path such as `explore/recents`; null when no link has that path. */
        fun fromPath(path: String): DeepLink? {
            val clean = path.trim().trim('/').substringBefore('?').lowercase()
            return entries.firstOrNull { it.value == clean }
        }

        /** The link for a stored value (its path or its name); null for an empty or unknown one. */
        fun fromValue(value: String): DeepLink? =
            fromPath(value) ?: entries.firstOrNull { it.name.equals(value, ignoreCase = true) }

        /** The link for a full link such as `sc://explore/series`, or for a bare path. */
        fun parse(link: String): DeepLink? = fromValue(link.substringAfter("://"))
    }
}
