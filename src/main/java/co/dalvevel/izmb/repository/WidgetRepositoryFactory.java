package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.service2.DynamicWidgetService;
import co.dalvevel.izmb.service2.common.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds WidgetRepository instances from four held arguments.
 */
public final class WidgetRepositoryFactory implements c<WidgetRepository> {
  private final a<WidgetDao> widgetDaoProvider;

  private final a<MyDatabase> databaseProvider;

  private final a<DynamicWidgetService> layoutApiProvider;

  private final a<ErrorMapper> errorMapperProvider;

  public WidgetRepositoryFactory(a<WidgetDao> widgetDaoProvider, a<MyDatabase> databaseProvider,
      a<DynamicWidgetService> layoutApiProvider, a<ErrorMapper> errorMapperProvider) {
    this.widgetDaoProvider = widgetDaoProvider;
    this.databaseProvider = databaseProvider;
    this.layoutApiProvider = layoutApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static WidgetRepositoryFactory create(a<WidgetDao> widgetDaoProvider,
      a<MyDatabase> databaseProvider, a<DynamicWidgetService> layoutApiProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new WidgetRepositoryFactory(widgetDaoProvider, databaseProvider, layoutApiProvider, errorMapperProvider);
  }

  /**
   * Calls get() on all four arguments, including the database. The arguments are passed in the
   * order the WidgetRepository constructor expects.
   */
  public static WidgetRepository newInstance(a<WidgetDao> widgetDaoProvider,
      a<MyDatabase> databaseProvider, a<DynamicWidgetService> layoutApiProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new WidgetRepository(widgetDaoProvider.get(), databaseProvider.get(), layoutApiProvider.get(), errorMapperProvider.get());
  }

  /**
   * Each call returns a new WidgetRepository, and nothing is cached between calls.
   */
  @Override
  public WidgetRepository get() {
    return newInstance(widgetDaoProvider, databaseProvider, layoutApiProvider, errorMapperProvider);
  }
}
