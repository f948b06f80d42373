/*
 * Navigation callbacks: menu alert or dialog, progress, banner message or empty, home, dismiss.
 */
package main

import app.error2.DeepLink

interface MainView {
    fun showAlert(deepLink: DeepLink?)

    fun hideProgress()

    fun showEmpty()

    fun showMessage(message: String)

    fun navigateHome()

    fun dismiss()

    fun showDialog(deepLink: DeepLink?)
}
