package app.ui.image

import android.view.View

/**
 * Adds the View the target draws into; T fixes the type of that view.
 */
interface ViewTarget<T : View> : DrawableTarget {
    val view: T
}
