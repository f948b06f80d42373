/*
 * Replays a LabelContent call with a fresh Composer. It passes the saved enabled flag, the section
 * model and two text styles, then the stored changed flags with the lowest bit set and run through
 * updateChangedFlags, and then the defaults unchanged. The flags argument given to invoke is
 * unboxed and ignored.
 */
package ui.text;

import app.callbacks.Function2;

import app.faq.ui.SectionUIModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

public final class LabelTextInvoker implements Function2 {
  public final TextStyle $content;
  public final boolean $enabled;
  public final int $$default;
  public final int $$changed;
  public final SectionUIModel $value;
  public final TextStyle $textStyle;

  /**
   * The constructor's parameter order differs from the field order, but invoke passes $textStyle
   * before $content.
   */
  public LabelTextInvoker(boolean enabled, SectionUIModel value, TextStyle textStyle, TextStyle content, int changed, int defaults) {
    this.$enabled = enabled;
    this.$value = value;
    this.$textStyle = textStyle;
    this.$content = content;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).intValue();
    LabelContent.LabelContent(this.$enabled, this.$value, this.$textStyle, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    return Unit.INSTANCE;
  }
}
