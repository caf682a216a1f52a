/*
 * Dagger factory for RemoteFilterRepository. create() returns one shared holder-built factory, and
 * each get() call builds a new repository through newInstance(), so each caller gets its own
 * instance.
 */
package bralatix.shequ.feature.search.filter.data;

import dagger.internal.Factory;

public final class RemoteFilterRepository_Factory implements Factory<RemoteFilterRepository> {
  @Override
  public RemoteFilterRepository get() {
    return newInstance();
  }

  public static RemoteFilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteFilterRepository newInstance() {
    return new RemoteFilterRepository();
  }

  private static final class InstanceHolder {
    static final RemoteFilterRepository_Factory INSTANCE = new RemoteFilterRepository_Factory();
  }
}
