/*
 * Supplies FakeOtpVerificationRepository objects to Dagger; with no constructor arguments, get
 * calls newInstance for a new repository each time, and create returns one shared, stateless
 * factory held in a holder class.
 */
package bralatix.shequ.feature.auth.otp.data;

import dagger.internal.Factory;

public final class FakeOtpVerificationRepository_Factory implements Factory<FakeOtpVerificationRepository> {
  @Override
  public FakeOtpVerificationRepository get() {
    return newInstance();
  }

  public static FakeOtpVerificationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeOtpVerificationRepository newInstance() {
    return new FakeOtpVerificationRepository();
  }

  private static final class InstanceHolder {
    static final FakeOtpVerificationRepository_Factory INSTANCE = new FakeOtpVerificationRepository_Factory();
  }
}
