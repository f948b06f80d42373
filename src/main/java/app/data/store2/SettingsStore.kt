/*
 * Declares string-keyed lookup and removal of optional NativeCalendarEvent values, plus a default
 * list.
 */
package app.data.store2

import app.calendar2.NativeCalendarEvent
import app.locale.OptionalValue

interface SettingsStore {

    fun remove(key: String)
    fun getSetting(key: String): OptionalValue<NativeCalendarEvent?>
    fun getDefault(): OptionalValue<List<NativeCalendarEvent>?>
    fun setListener(key: NativeCalendarEvent)
}
