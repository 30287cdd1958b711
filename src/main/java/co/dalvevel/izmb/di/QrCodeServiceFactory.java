/*
 * Adapts ServiceModule.provideQrCodeService to Dagger's Factory interface, with a Context as its
 * only input. Both static entry points apply the same non-null check, so a null from the module
 * surfaces as a NullPointerException with the fixed message rather than as a null injected value.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import co.dalvevel.izmb.service2.QrCodeService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies QrCodeService by calling module.provideQrCodeService with a Context. It keeps no instance,
 * so each get() asks the module again.
 */
public final class QrCodeServiceFactory implements Factory<QrCodeService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public QrCodeServiceFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static QrCodeServiceFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new QrCodeServiceFactory(module, contextProvider);
  }

  /**
   * Looks up the Context from the provider at call time, not when the factory is built.
   */
  public static QrCodeService provideInstance(ServiceModule module, Provider<Context> contextProvider) {
    return checkNotNull(module.provideQrCodeService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Variant for a caller that already has a Context; no provider involved.
   */
  public static QrCodeService provideChecked(ServiceModule module, Context context) {
   return checkNotNull(module.provideQrCodeService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QrCodeService get() {
    return provideInstance(module, contextProvider);
  }
}
