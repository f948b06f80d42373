/*
 * Shows series information as a bottom sheet dialog whose content comes from one inflated layout,
 * with no state or logic of its own.
 */
package nl.syrirel.app.explore.series.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.syrirel.app.R

@StabilityInferred(parameters = 1)
class WorkoutSeriesInfoBottomSheetFragment
    :
    BottomSheetDialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_bottom_sheet_series_info, container, false)
}
