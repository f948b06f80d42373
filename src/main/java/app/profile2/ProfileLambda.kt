package app.profile2

import kotlin.jvm.internal.Lambda
import membership.user.ProfileEntity
import u6.Q_2

/**
 * Kind 0 creates the array used when combining profile sections;
 * any other kind returns the user part of the given URL.
 */
internal class ProfileLambda(
    private val value: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Returns an all-null array the same size as the given array.
        0 -> arrayOfNulls<ProfileEntity>((value as Array<*>).size)
        else -> {
            val urlText = value as Q_2
            val username = urlText.f
            if (username == null) {
                null
            } else if (username.isEmpty()) {
                ""
            } else {
                // Skips the length of urlText.a.a plus three characters. If that length is 5,
                // reading starts at index 8 and ends at the next ':' or '@'.
                val start = urlText.a.a.length + 3
                urlText.i.substring(
                    start,
                    urlText.i.indexOfAny(charArrayOf(':', '@'), start, false)
                )
            }
        }
    }
}
