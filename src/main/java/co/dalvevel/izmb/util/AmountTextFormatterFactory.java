/*
 * Builds an AmountTextFormatter for dependency injection. get() pulls a Context from the provider
 * and constructs a new formatter on every call, so each instance reloads its word arrays. create
 * and newInstance are static entry points that perform the same steps.
 */
package co.dalvevel.izmb.util;

import android.content.Context;

import javax.inject.Provider;

public final class AmountTextFormatterFactory implements dagger.internal.Factory<AmountTextFormatter> {
  private final Provider<Context> contextProvider;

  public AmountTextFormatterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AmountTextFormatterFactory create(Provider<Context> contextProvider) {
    return new AmountTextFormatterFactory(contextProvider);
  }

  public static AmountTextFormatter newInstance(Provider<Context> context) {
    return new AmountTextFormatter(context.get());
  }

  @Override
  public AmountTextFormatter get() {
    return newInstance(contextProvider);
  }
}
