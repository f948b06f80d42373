package elroren

/** The side of the body a muscle overview shows. */
enum class BodySide {
    FRONT,
    BACK,
}
