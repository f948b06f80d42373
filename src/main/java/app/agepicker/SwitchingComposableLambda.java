/*
 * Sends a two-argument Composer callback to one of two composables, chosen by a stored case index.
 * Index 0 calls StatusLabel and any other index calls BarChart. Both branches pass the same
 * modifier and default flags, and both derive the changed flags the same way.
 */
package app.agepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.callbacks.Callback2;
import app.chart2.ChartBarsKt;
import kotlin.Unit;

public final class SwitchingComposableLambda implements Callback2 {
    /**
     * Only 0 is special here, so values such as 1, 2 or -1 all reach BarChart.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameters come in a different order from the fields: changed flags first, the modifier
     * last.
     */
    public SwitchingComposableLambda(int changedFlags,
                                     int defaultFlags, int caseIndex, Modifier modifier) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        switch (caseIndex) {
            case 0:
                // ORing in bit 0 means stored changedFlags of 6 reach updateChangedFlags as 7, the
                // same as in the default branch.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StatusLabelKt.StatusLabel(modifier, composer, updated, defaultFlags);
                break;
            default:
                int updated1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChartBarsKt.BarChart(modifier, composer, updated1, defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
