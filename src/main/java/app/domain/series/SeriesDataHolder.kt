/*
 * Holds a FlowProvider reference under the name series, with no behavior.
 */
package app.domain.series

import app.domain.profile.FlowProvider

class SeriesDataHolder( val series: FlowProvider)
