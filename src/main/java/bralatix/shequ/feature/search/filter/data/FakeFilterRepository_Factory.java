/*
 * Dagger factory for FakeFilterRepository. create() returns one shared factory, while each get()
 * call builds a new repository through newInstance(), so no repository is cached.
 */
package bralatix.shequ.feature.search.filter.data;

import dagger.internal.Factory;

public final class FakeFilterRepository_Factory implements Factory<FakeFilterRepository> {
  @Override
  public FakeFilterRepository get() {
    return newInstance();
  }

  public static FakeFilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeFilterRepository newInstance() {
    return new FakeFilterRepository();
  }

  private static final class InstanceHolder {
    static final FakeFilterRepository_Factory INSTANCE = new FakeFilterRepository_Factory();
  }
}
