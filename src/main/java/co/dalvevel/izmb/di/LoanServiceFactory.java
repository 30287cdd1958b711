/*
 * Builds LoanService for Dagger by giving a Retrofit from its provider to
 * ServiceModule.provideLoanService. A null return raises NullPointerException with the fixed
 * message, and nothing is stored, so each get() repeats the provider lookup and the module call.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.LoanService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LoanServiceFactory implements Factory<LoanService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoanServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LoanServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoanServiceFactory(module, retrofitProvider);
  }

  /**
   * Resolves the Retrofit at call time, not at construction, then checks the module's result.
   */
  public static LoanService provideInstance(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return checkNotNull(module.provideLoanService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Value form for callers that already have a Retrofit; same null check.
   */
  public static LoanService provideChecked(ServiceModule module,
      Retrofit retrofit) {
    return checkNotNull(module.provideLoanService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoanService get() {
    return provideInstance(module, retrofitProvider);
  }
}
