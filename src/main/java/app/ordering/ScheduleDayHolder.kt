/*
 * Wraps one ScheduleRepository, set at construction and exposed read-only as item.
 */
package app.ordering

import app.schedule.data.ScheduleRepository

class ScheduleDayHolder(item: ScheduleRepository) {
    val item: ScheduleRepository = item
}
