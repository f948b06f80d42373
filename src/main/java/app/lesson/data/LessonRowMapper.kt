package app.lesson.data

import database.Lesson

// Builds a lesson record from the 23 columns of a popular lesson row.
internal val LessonRowMapper: (
  String, String?, String, Long, Long, String, String,
  String?, String, String?, String?, String?, Long, Long, Long, String, String?, Long?, Long?,
  String?, Long?, Long?, Long
) -> Lesson = {
    id,
    subtitle,
    venueId,
    startTime,
    durationInSeconds,
    instructor,
    activityDetailsId,
    status,
    type,
    typeIconUrl,
    typeBiggerIconUrl,
    typeLabel,
    availableSpots,
    totalSpots,
    availabilityPercentage,
    availabilityText,
    roomName,
    checkInTimeStart,
    checkInTimeEnd,
    houseRulesUrl,
    openFrom,
    closesAt,
    isBooked ->
  Lesson(
    id,
    subtitle,
    venueId,
    startTime,
    durationInSeconds,
    instructor,
    activityDetailsId,
    status,
    type,
    typeIconUrl,
    typeBiggerIconUrl,
    typeLabel,
    availableSpots,
    totalSpots,
    availabilityPercentage,
    availabilityText,
    roomName,
    checkInTimeStart,
    checkInTimeEnd,
    houseRulesUrl,
    openFrom,
    closesAt,
    isBooked
  )
}
