// Stand-in for the Beagle debug drawer's appearance settings (com.pandulapeter.beagle), which is
// not served here.
package com.pandulapeter.beagle.common.configuration

/** [themeResourceId]: the theme of the drawer's dialogs; null keeps the activity's theme. */
class Appearance(val themeResourceId: Int? = null)
