package app.awards3;

import app.callbacks.NullaryFunction;

import org.koin.core.parameter.ParametersHolderKt;

import app.feedback.FeatureId;

public final class AwardsTitleProvider implements NullaryFunction {
  @Override
  public Object invoke() {
    // Builds the parameters on every call; this class caches nothing.
    return ParametersHolderKt.parametersOf(new Object[] {FeatureId.Awards});
  }
}
