/*
 * Casts eight untyped row values, in order, into a Venue entity.
 */
package app.venue.specialist

import app.club.model.Venue

class LessonRowMapper : Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        id: Any?,
        name: Any?,
        phoneNumber: Any?,
        isFavorite: Any?,
        isDisabled: Any?,
        disabledMessageTitle: Any?,
        disabledMessageBody: Any?,
        disabledWebsiteUrl: Any?,
    ): Any {
        // Only phoneNumber and the three disabled-message fields may be null; any other null or
        // any mismatched type throws here.
        return Venue(id as String, name as String, phoneNumber as String?, isFavorite as Long, isDisabled as Long, disabledMessageTitle as String?, disabledMessageBody as String?, disabledWebsiteUrl as String?)
    }
}
