/*
 * Builds FakePhoneLoginRepository for Dagger, which needs a LocalPhoneIdentityReader. create
 * stores the reader's provider, and each get call fetches a reader from it and passes it to
 * newInstance, which constructs a new repository.
 */
package bralatix.shequ.feature.auth.phone.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.auth.phone.data.local.LocalPhoneIdentityReader;

public final class FakePhoneLoginRepository_Factory implements Factory<FakePhoneLoginRepository> {
  /**
   * Because this factory holds a provider, create returns a new factory each time rather than one
   * shared instance as the argument-free factories do.
   */
  private final Provider<LocalPhoneIdentityReader> localPhoneIdentityReaderProvider;

  private FakePhoneLoginRepository_Factory(
      Provider<LocalPhoneIdentityReader> localPhoneIdentityReaderProvider) {
    this.localPhoneIdentityReaderProvider = localPhoneIdentityReaderProvider;
  }

  @Override
  public FakePhoneLoginRepository get() {
    return newInstance(localPhoneIdentityReaderProvider.get());
  }

  public static FakePhoneLoginRepository_Factory create(
      Provider<LocalPhoneIdentityReader> localPhoneIdentityReaderProvider) {
    return new FakePhoneLoginRepository_Factory(localPhoneIdentityReaderProvider);
  }

  public static FakePhoneLoginRepository newInstance(
      LocalPhoneIdentityReader localPhoneIdentityReader) {
    return new FakePhoneLoginRepository(localPhoneIdentityReader);
  }
}
