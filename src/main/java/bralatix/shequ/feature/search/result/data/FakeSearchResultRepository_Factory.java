/*
 * Dagger factory for FakeSearchResultRepository. create() always returns one shared factory, yet
 * each get() builds a new repository through newInstance(), so no two callers share one.
 */
package bralatix.shequ.feature.search.result.data;

import dagger.internal.Factory;

public final class FakeSearchResultRepository_Factory implements Factory<FakeSearchResultRepository> {
  @Override
  public FakeSearchResultRepository get() {
    return newInstance();
  }

  public static FakeSearchResultRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeSearchResultRepository newInstance() {
    return new FakeSearchResultRepository();
  }

  private static final class InstanceHolder {
    static final FakeSearchResultRepository_Factory INSTANCE = new FakeSearchResultRepository_Factory();
  }
}
