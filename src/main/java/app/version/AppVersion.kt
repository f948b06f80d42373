package app.version

import java.io.Serializable

/**
 * A version of the app, major.minor.patch. Versions compare part by part, major first.
 */
data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<AppVersion>, Serializable {

    override fun compareTo(other: AppVersion): Int =
        compareValuesBy(this, other, AppVersion::major, AppVersion::minor, AppVersion::patch)

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /** Parses "major.minor.patch"; a missing minor or patch part counts as 0. */
        fun parse(text: String): AppVersion {
            val parts = text.trim().split('.').map { it.toInt() }
            return AppVersion(parts[0], parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
        }
    }
}
