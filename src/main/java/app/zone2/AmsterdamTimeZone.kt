package app.zone2

import f8.o_2

object AmsterdamTimeZone {
    /**
     * The zone id follows the IANA tz database form of region and city.
     */
    val amsterdamZone: o_2 = o_2.a("Europe/Amsterdam")
}
