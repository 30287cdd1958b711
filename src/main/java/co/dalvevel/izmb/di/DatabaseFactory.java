/*
 * Supplies MyDatabase to Dagger by passing the Application taken from a provider into
 * DatabaseModule.provideDatabase, turning a null result into a NullPointerException with the fixed
 * message. Nothing is stored between calls, so every get() reaches the module again.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import co.dalvevel.izmb.db.MyDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<MyDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseFactory(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DatabaseFactory create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  /**
   * Resolves the Application provider on each call, before the module runs, then applies the
   * non-null check.
   */
  public static MyDatabase provideInstance(DatabaseModule module, Provider<Application> applicationProvider) {
    return checkNotNull(module.provideDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same check for a caller that already holds the Application, so no provider is consulted.
   */
  public static MyDatabase provideChecked(DatabaseModule module, Application application) {
    return checkNotNull(module.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyDatabase get() {
    return provideInstance(module, applicationProvider);
  }
}
