/*
 * Hands Dagger one shared factory for FakeFastSwipeEntryRepository. The factory object is built
 * only when InstanceHolder is first loaded, but each get call still constructs a fresh repository
 * with the no-argument constructor.
 */
package bralatix.shequ.feature.home.swipe.data;

import dagger.internal.Factory;

public final class FakeFastSwipeEntryRepository_Factory implements Factory<FakeFastSwipeEntryRepository> {
  @Override
  public FakeFastSwipeEntryRepository get() {
    return newInstance();
  }

  public static FakeFastSwipeEntryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeFastSwipeEntryRepository newInstance() {
    return new FakeFastSwipeEntryRepository();
  }

  private static final class InstanceHolder {
    static final FakeFastSwipeEntryRepository_Factory INSTANCE = new FakeFastSwipeEntryRepository_Factory();
  }
}
