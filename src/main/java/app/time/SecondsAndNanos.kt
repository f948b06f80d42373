package app.time

/** Holds the quotient ([seconds]) and remainder ([nanos]) of a division, both stored as `Long`. */
public class SecondsAndNanos(public val seconds: Long, public val nanos: Long)
