package app.awards3;

import app.callbacks.NullaryFunction;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import app.feedback.FeatureId;

public final class AwardsTitleProvider implements NullaryFunction<ParametersHolder> {
  @Override
  public ParametersHolder invoke() {
    // Builds the parameters on every call; this class caches nothing.
    return ParametersHolderKt.parametersOf(new Object[] {FeatureId.Awards});
  }
}
