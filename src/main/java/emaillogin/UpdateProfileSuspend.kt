/*
 * A profile update only sets the flag on delay; nothing else happens.
 */
package emaillogin

internal suspend fun EmailLoginViewModel.updateProfileSuspend() {
    delay.setFlag()
}
