package app.database

/** A Boolean as SQLite stores it: 1 for true, 0 for false. */
fun Boolean.toFlag(): Long = if (this) 1L else 0L

/** A stored SQLite flag read back: any value but 0 is true. */
fun Long.toBoolean(): Boolean = this != 0L
