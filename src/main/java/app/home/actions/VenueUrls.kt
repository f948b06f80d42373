/*
 * Holds two endpoint URLs built once from one base and two paths, when the companion object is
 * first used.
 */
package app.home.actions

import androidx.fragment.app.Fragment
import app.network.ApiRequestFactory

class ActionInjector(val fragment: Fragment) {

    companion object {
        val venueUrl: String = ApiRequestFactory.buildUrl("https://backend.example", "/app/venue")

        val specialistsUrl: String = ApiRequestFactory.buildUrl("https://backend.example", "/app/content/specialists")
    }
}
