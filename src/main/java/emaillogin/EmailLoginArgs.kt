/*
 * Arguments for the login screen; the magic link may be null.
 */
package emaillogin

data class EmailLoginArgs(
    val magicLink: String?,
)
