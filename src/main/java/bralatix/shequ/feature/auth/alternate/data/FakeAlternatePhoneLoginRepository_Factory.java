/*
 * Supplies FakeAlternatePhoneLoginRepository objects to Dagger; the repository's constructor takes
 * no arguments, so get just calls newInstance and returns a new repository on every call.
 */
package bralatix.shequ.feature.auth.alternate.data;

import dagger.internal.Factory;

public final class FakeAlternatePhoneLoginRepository_Factory implements Factory<FakeAlternatePhoneLoginRepository> {
  @Override
  public FakeAlternatePhoneLoginRepository get() {
    return newInstance();
  }

  public static FakeAlternatePhoneLoginRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeAlternatePhoneLoginRepository newInstance() {
    return new FakeAlternatePhoneLoginRepository();
  }

  /**
   * Holder class delays building the single shared factory until create first runs.
   */
  private static final class InstanceHolder {
    static final FakeAlternatePhoneLoginRepository_Factory INSTANCE = new FakeAlternatePhoneLoginRepository_Factory();
  }
}
