/*
 * Dagger factory for FakeOnboardingRepository. create() always returns one shared factory, but
 * each get() call goes through newInstance() and builds a new repository, so repositories are
 * never reused.
 */
package bralatix.shequ.feature.onboarding.data;

import dagger.internal.Factory;

public final class FakeOnboardingRepository_Factory implements Factory<FakeOnboardingRepository> {
  @Override
  public FakeOnboardingRepository get() {
    return newInstance();
  }

  public static FakeOnboardingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeOnboardingRepository newInstance() {
    return new FakeOnboardingRepository();
  }

  private static final class InstanceHolder {
    static final FakeOnboardingRepository_Factory INSTANCE = new FakeOnboardingRepository_Factory();
  }
}
