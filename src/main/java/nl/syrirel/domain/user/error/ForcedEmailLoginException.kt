package nl.syrirel.domain.user.error

import app.error.RemoteError

/**
 * The member may no longer log in with membership number and postcode and must use their e-mail
 * address: the address the backend knows for them and the period of their membership.
 */
class ForcedEmailLoginException(
    val api: RemoteError,
    val exception: String?,
    val emailAddress: String,
    val memberStartDate: String,
    val memberEndDate: String,
) : Exception(exception, api)
