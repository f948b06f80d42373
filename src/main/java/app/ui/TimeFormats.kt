package app.ui

import java.text.DateFormat

/** Time-of-day formats of the device locale, used to stamp log lines. */
val shortTimeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
val mediumTimeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)
val longTimeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.LONG)
