/*
 * Declares a handler for BraviVelUIModel events plus a close action.
 */
package jaldania.details

import app.zenvelor.BraviVelItem

interface VideoEventDispatcher {
    fun onEvent(event: BraviVelItem.BraviVelUIModel)

    fun close()
}
