package workout.detail

/**
 * What a programme tag tells about: its focus, the gear it needs, or a muscle group.
 */
enum class TagType {
    FOCUS,
    GEAR,
    MUSCLE_GROUP
}
