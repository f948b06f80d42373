/*
 * Wraps one ScheduleRepository, fixed at construction and exposed read-only as item.
 */
package app.ordering

import app.schedule.data.ScheduleRepository

class ScheduleEntryHolder(item: ScheduleRepository) {
    val item: ScheduleRepository = item
}
