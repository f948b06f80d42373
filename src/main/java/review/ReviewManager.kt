package review

import android.content.Context
import reviewlogging.ReviewLogger
import reviewprerules.ReviewRule

/**
 * Decides when the app asks for a store review. Pre-rules and rules apply to every event, event
 * rules to their own event key, and close rules run when the prompt for a key is closed. What the
 * rules read (event counts, whether a review was left or the prompt shown) is kept in the app's
 * preferences, so it survives restarts.
 */
class ReviewManager(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var preRules: Array<ReviewRule> = emptyArray()
    var rules: Array<ReviewRule> = emptyArray()
    val eventRules = ReviewRules()
    val closeRules = ReviewRules()

    fun eventCount(key: String): Int = preferences.getInt("count_$key", 0)

    /** Counts one more occurrence of the event [key]. */
    fun recordEvent(key: String) {
        preferences.edit().putInt("count_$key", eventCount(key) + 1).apply()
    }

    var hasLeftReview: Boolean
        get() = preferences.getBoolean("review_left", false)
        set(value) = preferences.edit().putBoolean("review_left", value).apply()

    var hasShownReview: Boolean
        get() = preferences.getBoolean("review_shown", false)
        set(value) = preferences.edit().putBoolean("review_shown", value).apply()

    companion object {
        private const val PREFERENCES = "review_manager"

        /** The event whose count the application's minimum-count rule reads. */
        const val APP_REVIEW_EVENT = "APP_REVIEW_EVENT_6.12.0"

        @Volatile
        var instance: ReviewManager? = null

        var logger: ReviewLogger = ReviewLogger { }
    }
}
