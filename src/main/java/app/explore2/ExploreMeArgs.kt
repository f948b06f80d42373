/*
 * Carries an optional DeepLink; null means no deep link was given.
 */
package app.explore2

import app.error2.DeepLink

public data class ExploreMeArgs(public final val deepLink: DeepLink?) {
}
