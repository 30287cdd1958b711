package co.dalvevel.izmb.util;

import android.content.Context;

import k.a.a;

/**
 * Builds a new AmountTextFormatter on every get(), reading the context from contextProvider each
 * time. Nothing is cached.
 */
public final class AmountTextFormatterFactory implements i.b.c<AmountTextFormatter> {
  private final a<Context> contextProvider;

  public AmountTextFormatterFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AmountTextFormatterFactory create(a<Context> contextProvider) {
    return new AmountTextFormatterFactory(contextProvider);
  }

  public static AmountTextFormatter newInstance(a<Context> context) {
    return new AmountTextFormatter(context.get());
  }

  @Override
  public AmountTextFormatter get() {
    return newInstance(contextProvider);
  }
}
