/*
 * Builds a DeviceInfo for dependency injection. get() pulls a Context from the provider and
 * constructs a new instance, with its own RootBeer checker, on every call.
 */
package co.dalvevel.izmb.util;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceInfoFactory implements dagger.internal.Factory<DeviceInfo> {
  private final Provider<Context> contextProvider;

  public DeviceInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeviceInfoFactory create(Provider<Context> contextProvider) {
    return new DeviceInfoFactory(contextProvider);
  }

  public static DeviceInfo newInstance(Provider<Context> contextProvider) {
    return new DeviceInfo(contextProvider.get());
  }

  @Override
  public DeviceInfo get() {
    return newInstance(contextProvider);
  }
}
