package pager

import app.theme2.MotionTokens
import kotlin.time.Duration

/**
 * Used both as fade length and as the arriving dot's delay.
 */
public object PagerIndicatorDefaults {
    /**
     * Default duration for the [PagerIndicator] animations.
     */
    public val defaultDuration: Duration = MotionTokens.fastDuration
}
