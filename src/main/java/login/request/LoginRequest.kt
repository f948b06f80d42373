/*
 * The login body sent to the server; the SerialName annotations fix the class name and field keys,
 * so renaming a property leaves the encoded form unchanged.
 */
package login.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "nl.sportcity.shared.remote.auth.model.request.LoginRequest")
data class LoginRequest(
    @SerialName(value = "memberid")
    val memberId: String,
    @SerialName(value = "postcode")
    val postcode: String,
    @SerialName(value = "terms_accepted")
    val acceptedTerms: Boolean,
)
