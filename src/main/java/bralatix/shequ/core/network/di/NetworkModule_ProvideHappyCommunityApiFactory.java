/*
 * Supplies HappyCommunityApi to Dagger. Each get() fetches a Retrofit from the provider and hands
 * it to the provideHappyCommunityApi method on NetworkModule.INSTANCE.
 */
package bralatix.shequ.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import bralatix.shequ.core.network.api.HappyCommunityApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHappyCommunityApiFactory implements Factory<HappyCommunityApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideHappyCommunityApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HappyCommunityApi get() {
    return provideHappyCommunityApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHappyCommunityApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHappyCommunityApiFactory(retrofitProvider);
  }

  public static HappyCommunityApi provideHappyCommunityApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null. A null API is then
    // reported at injection time instead of surfacing later as a null dependency.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHappyCommunityApi(retrofit));
  }
}
