package app.source

import app.jaldania.JaldaNiaProgram

/**
 * The programmes offered: one by its id, or all of them.
 */
interface SeriesSource {

    suspend fun fetchItems(token: String): JaldaNiaProgram

    suspend fun fetchAll(): List<JaldaNiaProgram>
}
