package app.awards3;

import app.callbacks.NullaryFunction;

import app.di.providers.ListFactory;

import app.feedback.FeatureId;

public final class AwardsTitleProvider implements NullaryFunction {
  @Override
  public Object invoke() {
    // Builds the list on every call; this class caches nothing.
    return ListFactory.forFeature(FeatureId.Awards);
  }
}
