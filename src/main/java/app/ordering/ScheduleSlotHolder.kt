/*
 * Holds a single ScheduleRepository, given at construction and exposed read-only as item.
 */
package app.ordering

import app.schedule.data.ScheduleRepository

class ScheduleSlotHolder(item: ScheduleRepository) {
    val item: ScheduleRepository = item
}
