/*
 * Builds FakeBenefitsPrimaryRepository objects without dependencies: create always returns the
 * single factory held in the nested class, while each get call makes a new repository via
 * newInstance.
 */
package bralatix.shequ.feature.home.benefits.data;

import dagger.internal.Factory;

public final class FakeBenefitsPrimaryRepository_Factory implements Factory<FakeBenefitsPrimaryRepository> {
  @Override
  public FakeBenefitsPrimaryRepository get() {
    return newInstance();
  }

  public static FakeBenefitsPrimaryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeBenefitsPrimaryRepository newInstance() {
    return new FakeBenefitsPrimaryRepository();
  }

  /**
   * Loaded on first use, so INSTANCE exists only after create runs.
   */
  private static final class InstanceHolder {
    static final FakeBenefitsPrimaryRepository_Factory INSTANCE = new FakeBenefitsPrimaryRepository_Factory();
  }
}
