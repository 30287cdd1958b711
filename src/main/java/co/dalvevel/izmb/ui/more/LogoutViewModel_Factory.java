package co.dalvevel.izmb.ui.more;

import co.dalvevel.izmb.repository.UserProfileRepository;

import i.b.c;

import k.a.a;

public final class LogoutViewModel_Factory implements c<LogoutViewModel> {
  private final a<UserProfileRepository> repoProvider;

  public LogoutViewModel_Factory(a<UserProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static LogoutViewModel_Factory create(a<UserProfileRepository> repoProvider) {
    return new LogoutViewModel_Factory(repoProvider);
  }

  /**
   * Every get() builds a new LogoutViewModel, taking a repository from the provider at that
   * moment.
   */
  @Override
  public LogoutViewModel get() {
    return newInstance(repoProvider);
  }

  public static LogoutViewModel newInstance(a<UserProfileRepository> repoProvider) {
    return new LogoutViewModel(repoProvider.get());
  }
}
