/*
 * Builds FakeBenefitsPrivacyPolicyRepository objects, which take no constructor arguments: create
 * returns one shared factory kept in a nested holder, and every get call constructs a new
 * repository through newInstance.
 */
package bralatix.shequ.feature.home.benefits.data;

import dagger.internal.Factory;

public final class FakeBenefitsPrivacyPolicyRepository_Factory implements Factory<FakeBenefitsPrivacyPolicyRepository> {
  @Override
  public FakeBenefitsPrivacyPolicyRepository get() {
    return newInstance();
  }

  public static FakeBenefitsPrivacyPolicyRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeBenefitsPrivacyPolicyRepository newInstance() {
    return new FakeBenefitsPrivacyPolicyRepository();
  }

  /**
   * The holder class initializes on first access, deferring INSTANCE until create.
   */
  private static final class InstanceHolder {
    static final FakeBenefitsPrivacyPolicyRepository_Factory INSTANCE = new FakeBenefitsPrivacyPolicyRepository_Factory();
  }
}
