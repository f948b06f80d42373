/*
 * None carries no data; Duplicate, Incomplete and Unverified each hold a url and required flag.
 */
package app.banner2

sealed class UrlStatus {

  data object None: UrlStatus()

  data class Duplicate(
    val url: String,
    val required: Boolean
  ): UrlStatus()

  data class Incomplete(
    val url: String,
    val required: Boolean
  ): UrlStatus()

  data class Unverified(
    val url: String,
    val required: Boolean
  ): UrlStatus()
}
