/*
 * Single-method callback; onDismiss takes no arguments and returns nothing.
 */
package app.awards

interface Listener {

  fun onDismiss()
}
