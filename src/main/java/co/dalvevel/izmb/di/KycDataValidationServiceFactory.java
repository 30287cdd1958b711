/*
 * Feeds ServiceModule.provideKycDataValidationService with two inputs pulled from providers and
 * rejects a null return with NullPointerException carrying the fixed message. Java evaluates
 * arguments left to right, so provideInstance queries the Context provider before the
 * ProfileSettings provider, and an exception from the first stops the second from being asked. The
 * static create and provideChecked let other wiring build the factory or call the module without
 * holding an instance.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.interceptor.ProfileSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies KycDataValidationService from module.provideKycDataValidationService. It needs both a Context and
 * ProfileSettings, and each get() resolves both providers again.
 */
public final class KycDataValidationServiceFactory implements Factory<KycDataValidationService> {
  private final ServiceModule module;

  /**
   * Source of the Context argument; queried first on each call.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the ProfileSettings argument; queried after the Context.
   */
  private final Provider<ProfileSettings> profileSettingsProvider;

  public KycDataValidationServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ProfileSettings> profileSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileSettingsProvider = profileSettingsProvider;
  }

  public static KycDataValidationServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ProfileSettings> profileSettingsProvider) {
    return new KycDataValidationServiceFactory(module, contextProvider, profileSettingsProvider);
  }

  public static KycDataValidationService provideInstance(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ProfileSettings> profileSettingsProvider) {
    return checkNotNull(module.provideKycDataValidationService(contextProvider.get(), profileSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips both providers and uses the given values directly, with the same null check.
   */
  public static KycDataValidationService provideChecked(ServiceModule module, Context context,
      ProfileSettings profileSettings) {
    return checkNotNull(module.provideKycDataValidationService(context, profileSettings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KycDataValidationService get() {
    return provideInstance(module, contextProvider, profileSettingsProvider);
  }
}
