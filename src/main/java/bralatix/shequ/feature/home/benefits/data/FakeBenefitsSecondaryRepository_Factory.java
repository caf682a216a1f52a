/*
 * Builds FakeBenefitsSecondaryRepository objects that need no dependencies: create always returns
 * the one factory kept in the nested holder, and each get call constructs a new repository via
 * newInstance.
 */
package bralatix.shequ.feature.home.benefits.data;

import dagger.internal.Factory;

public final class FakeBenefitsSecondaryRepository_Factory implements Factory<FakeBenefitsSecondaryRepository> {
  @Override
  public FakeBenefitsSecondaryRepository get() {
    return newInstance();
  }

  public static FakeBenefitsSecondaryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeBenefitsSecondaryRepository newInstance() {
    return new FakeBenefitsSecondaryRepository();
  }

  /**
   * Initialized on first access, so INSTANCE is created lazily.
   */
  private static final class InstanceHolder {
    static final FakeBenefitsSecondaryRepository_Factory INSTANCE = new FakeBenefitsSecondaryRepository_Factory();
  }
}
