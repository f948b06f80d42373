/*
 * Turns a value into duration filters by checking it against four adjacent ranges bounded at 900,
 * 1800 and 2700; each shared boundary value yields two filters.
 */
package app.schedule2

import app.filter2.DurationOption
import app.filter2.Filter

object TimeSlots {

  val firstQuarter = 0..15 * 60
  val secondQuarter = 15 * 60..30 * 60
  val thirdQuarter = 30 * 60..45 * 60
  /**
   * Runs to Int.MAX_VALUE, so only negative values reach the empty-list branch.
   */
  val lastSlot = 45 * 60..Int.MAX_VALUE

  /**
   * Values lying exactly on a boundary between two slots match both of them.
   */
  fun slotsForMinute(minute: Int): List<Filter.DurationFilter> {
    // Boundary branches come first because when takes the first match; e.g. 1800 returns
    // MINUTE_15_30 and MINUTE_30_45, whereas the range checks alone would stop at one.
    return when (minute) {
      secondQuarter.first -> listOf(
          Filter.DurationFilter(DurationOption.MINUTE_0_15),
          Filter.DurationFilter(DurationOption.MINUTE_15_30)
      )
      secondQuarter.last -> listOf(
          Filter.DurationFilter(DurationOption.MINUTE_15_30),
          Filter.DurationFilter(DurationOption.MINUTE_30_45)
      )
      thirdQuarter.last -> listOf(
          Filter.DurationFilter(DurationOption.MINUTE_30_45),
          Filter.DurationFilter(DurationOption.MINUTE_45_AND_MORE)
      )
      in firstQuarter -> listOf(Filter.DurationFilter(DurationOption.MINUTE_0_15))
      in secondQuarter -> listOf(Filter.DurationFilter(DurationOption.MINUTE_15_30))
      in thirdQuarter -> listOf(Filter.DurationFilter(DurationOption.MINUTE_30_45))
      in lastSlot -> listOf(Filter.DurationFilter(DurationOption.MINUTE_45_AND_MORE))
      else -> emptyList()
    }
  }
}
