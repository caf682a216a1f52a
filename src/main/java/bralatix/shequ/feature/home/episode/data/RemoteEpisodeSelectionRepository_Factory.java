/*
 * Builds RemoteEpisodeSelectionRepository objects from a Context obtained through a Provider.
 * create() wraps the provider in a new factory, and each get() asks the provider for a Context at
 * that moment and passes it to newInstance(), so every call produces a fresh repository.
 */
package bralatix.shequ.feature.home.episode.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteEpisodeSelectionRepository_Factory implements Factory<RemoteEpisodeSelectionRepository> {
  private final Provider<Context> contextProvider;

  private RemoteEpisodeSelectionRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteEpisodeSelectionRepository get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteEpisodeSelectionRepository_Factory create(
      Provider<Context> contextProvider) {
    return new RemoteEpisodeSelectionRepository_Factory(contextProvider);
  }

  public static RemoteEpisodeSelectionRepository newInstance(Context context) {
    return new RemoteEpisodeSelectionRepository(context);
  }
}
