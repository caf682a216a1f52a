/*
 * Dagger factory for RemoteSearchResultRepository. create() always returns the same holder-built
 * factory, while each get() call builds a new repository through newInstance(), so repository
 * instances are not shared.
 */
package bralatix.shequ.feature.search.result.data;

import dagger.internal.Factory;

public final class RemoteSearchResultRepository_Factory implements Factory<RemoteSearchResultRepository> {
  @Override
  public RemoteSearchResultRepository get() {
    return newInstance();
  }

  public static RemoteSearchResultRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteSearchResultRepository newInstance() {
    return new RemoteSearchResultRepository();
  }

  private static final class InstanceHolder {
    static final RemoteSearchResultRepository_Factory INSTANCE = new RemoteSearchResultRepository_Factory();
  }
}
