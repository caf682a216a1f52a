/*
 * Builds FakeShareSheetRepository for Dagger. It has no dependencies, so a single shared factory
 * from InstanceHolder serves every caller. Each get still constructs a new repository.
 */
package bralatix.shequ.feature.home.share.data;

import dagger.internal.Factory;

public final class FakeShareSheetRepository_Factory implements Factory<FakeShareSheetRepository> {
  @Override
  public FakeShareSheetRepository get() {
    return newInstance();
  }

  public static FakeShareSheetRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeShareSheetRepository newInstance() {
    // No-argument constructor; every call returns a distinct object.
    return new FakeShareSheetRepository();
  }

  private static final class InstanceHolder {
    static final FakeShareSheetRepository_Factory INSTANCE = new FakeShareSheetRepository_Factory();
  }
}
