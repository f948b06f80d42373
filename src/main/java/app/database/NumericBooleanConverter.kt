package app.database

/** Converts between a Boolean and the 0/1 Long that SQLite stores for it. */
object NumericBooleanConverter {
    fun fromBoolean(value: Boolean): Long = value.toFlag()

    fun toBoolean(value: Long): Boolean = value.toBoolean()
}
