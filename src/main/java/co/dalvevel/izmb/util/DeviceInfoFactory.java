package co.dalvevel.izmb.util;

import android.content.Context;

import k.a.a;

/**
 * Every get() constructs a new DeviceInfo, and with it a new RootBeer, from the current context.
 */
public final class DeviceInfoFactory implements i.b.c<DeviceInfo> {
  private final a<Context> contextProvider;

  public DeviceInfoFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeviceInfoFactory create(a<Context> contextProvider) {
    return new DeviceInfoFactory(contextProvider);
  }

  public static DeviceInfo newInstance(a<Context> contextProvider) {
    return new DeviceInfo(contextProvider.get());
  }

  @Override
  public DeviceInfo get() {
    return newInstance(contextProvider);
  }
}
