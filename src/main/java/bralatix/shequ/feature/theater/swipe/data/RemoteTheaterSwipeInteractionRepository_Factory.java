package bralatix.shequ.feature.theater.swipe.data;

import dagger.internal.Factory;

public final class RemoteTheaterSwipeInteractionRepository_Factory implements Factory<RemoteTheaterSwipeInteractionRepository> {
  @Override
  public RemoteTheaterSwipeInteractionRepository get() {
    return newInstance();
  }

  public static RemoteTheaterSwipeInteractionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteTheaterSwipeInteractionRepository newInstance() {
    return new RemoteTheaterSwipeInteractionRepository();
  }

  private static final class InstanceHolder {
    static final RemoteTheaterSwipeInteractionRepository_Factory INSTANCE = new RemoteTheaterSwipeInteractionRepository_Factory();
  }
}
