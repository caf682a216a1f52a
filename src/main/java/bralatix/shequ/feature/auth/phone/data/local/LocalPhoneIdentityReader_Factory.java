/*
 * Supplies LocalPhoneIdentityReader instances to Dagger: create wraps a Context provider, and each
 * get call pulls a Context from it and passes it to newInstance, which always constructs a new
 * reader.
 */
package bralatix.shequ.feature.auth.phone.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalPhoneIdentityReader_Factory implements Factory<LocalPhoneIdentityReader> {
  private final Provider<Context> contextProvider;

  private LocalPhoneIdentityReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPhoneIdentityReader get() {
    // The Context is resolved when get runs, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static LocalPhoneIdentityReader_Factory create(Provider<Context> contextProvider) {
    return new LocalPhoneIdentityReader_Factory(contextProvider);
  }

  public static LocalPhoneIdentityReader newInstance(Context context) {
    return new LocalPhoneIdentityReader(context);
  }
}
