/*
 * Holds the date label formatter that fetchResult uses for the result timestamp.
 */
package app.presentation.qrcode

import app.date.formatting.DateLabelFormatter

class UiStateHolder(
    val result: DateLabelFormatter,
)
