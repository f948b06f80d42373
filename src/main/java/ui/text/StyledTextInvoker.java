/*
 * Replays a StyledTextContent call with a fresh Composer. It passes the saved enabled flag, the
 * key-value model, the modifier and two text styles, then the stored changed flags with the lowest
 * bit set and run through updateChangedFlags, and then the defaults unchanged. The flags argument
 * given to invoke is unboxed and ignored.
 */
package ui.text;

import app.callbacks.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.faq.ui.KeyValueUIModel;

import kotlin.Unit;

public final class StyledTextInvoker implements Function2 {
  public final TextStyle $labelStyle;
  public final boolean $enabled;
  public final int $$default;
  public final int $$changed;
  public final KeyValueUIModel $content;
  public final Modifier $modifier;
  public final TextStyle $textStyle;

  /**
   * Arguments reach StyledTextContent in this constructor order, with textStyle before labelStyle;
   * both are TextStyle, so the compiler would not catch a swap.
   */
  public StyledTextInvoker(boolean enabled, KeyValueUIModel content, Modifier modifier, TextStyle textStyle, TextStyle labelStyle, int changed, int defaults) {
    this.$enabled = enabled;
    this.$content = content;
    this.$modifier = modifier;
    this.$textStyle = textStyle;
    this.$labelStyle = labelStyle;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).intValue();
    StyledTextContent.StyledTextContent(this.$enabled, this.$content, this.$modifier, this.$textStyle, this.$labelStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    return Unit.INSTANCE;
  }
}
