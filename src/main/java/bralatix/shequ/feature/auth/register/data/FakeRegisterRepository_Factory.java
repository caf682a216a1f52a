/*
 * Builds FakeRegisterRepository objects, which take no dependencies: create returns one shared
 * factory held in a nested class, and each get call constructs a new repository through
 * newInstance.
 */
package bralatix.shequ.feature.auth.register.data;

import dagger.internal.Factory;

public final class FakeRegisterRepository_Factory implements Factory<FakeRegisterRepository> {
  @Override
  public FakeRegisterRepository get() {
    return newInstance();
  }

  public static FakeRegisterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeRegisterRepository newInstance() {
    return new FakeRegisterRepository();
  }

  private static final class InstanceHolder {
    static final FakeRegisterRepository_Factory INSTANCE = new FakeRegisterRepository_Factory();
  }
}
