/*
 * Exposes ProfileIconViewModel.onIconClicked as a plain function by delegation.
 */
package nl.syrirel.app.home.booking.schedule

import app.profile.ProfileIconViewModel

class ProfileRefresher(private val receiver: ProfileIconViewModel) : () -> Unit by receiver::onIconClicked
