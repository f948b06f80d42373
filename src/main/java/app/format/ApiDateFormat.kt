package app.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat

/** Dates sent to the backend as query values: ISO yyyy-MM-dd. */
val apiDateFormat: DateTimeFormat<LocalDate> = LocalDate.Formats.ISO
