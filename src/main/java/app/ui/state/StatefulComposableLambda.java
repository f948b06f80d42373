/*
 * Re-runs ChartPanel with the modifier, chart option and action captured at construction, giving
 * Compose a way to restart that call. invoke needs a Composer as its first argument and ignores
 * the integer it receives.
 */
package app.ui.state;

import A7.a_2;
import A7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.ChartOption;
import kotlin.Unit;

public final class StatefulComposableLambda implements p_2 {
  public final int changedFlags;

  public final int defaultFlags;

  public final Modifier modifier;
  public final a_2 action;
  public final ChartOption chartOption;

  public StatefulComposableLambda(Modifier modifier, ChartOption chartOption, a_2 action, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.action = action;
    this.chartOption = chartOption;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is OR-ed into the stored flags so that Compose treats the replay as forced.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    // Argument order matters: the modifier comes first, then the chart option, then the action,
    // then the composer, the adjusted flags and the default flags.
    ChartPanelKt.ChartPanel(this.modifier, this.chartOption, this.action, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
