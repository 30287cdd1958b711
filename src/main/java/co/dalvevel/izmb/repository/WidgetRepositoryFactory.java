/*
 * Dagger factory for WidgetRepository. It holds providers for the widget DAO, the database, the
 * layout service and the error mapper. get() delegates to newInstance, which resolves every
 * provider on each call and builds a new repository. The database provider is resolved too, even
 * though the repository does not keep the instance.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.service2.DynamicWidgetService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetRepositoryFactory implements Factory<WidgetRepository> {
  private final Provider<WidgetDao> widgetDaoProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<DynamicWidgetService> layoutApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Only stores the four providers, with nothing resolved until get().
   */
  public WidgetRepositoryFactory(Provider<WidgetDao> widgetDaoProvider, Provider<MyDatabase> databaseProvider,
      Provider<DynamicWidgetService> layoutApiProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.widgetDaoProvider = widgetDaoProvider;
    this.databaseProvider = databaseProvider;
    this.layoutApiProvider = layoutApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static WidgetRepositoryFactory create(Provider<WidgetDao> widgetDaoProvider,
      Provider<MyDatabase> databaseProvider, Provider<DynamicWidgetService> layoutApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new WidgetRepositoryFactory(widgetDaoProvider, databaseProvider, layoutApiProvider, errorMapperProvider);
  }

  public static WidgetRepository newInstance(Provider<WidgetDao> widgetDaoProvider,
      Provider<MyDatabase> databaseProvider, Provider<DynamicWidgetService> layoutApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    // Argument order must match the repository constructor: DAO, database, layout service, error
    // mapper.
    return new WidgetRepository(widgetDaoProvider.get(), databaseProvider.get(), layoutApiProvider.get(), errorMapperProvider.get());
  }

  @Override
  public WidgetRepository get() {
    // Each call builds a new repository, so any sharing of dependencies depends on how the
    // providers are scoped.
    return newInstance(widgetDaoProvider, databaseProvider, layoutApiProvider, errorMapperProvider);
  }
}
