/*
 * Supplies FakeEpisodeSelectionRepository objects through the Factory interface: create() returns
 * one shared factory instance, while each get() call builds a brand-new repository through
 * newInstance(), so nothing is cached between calls.
 */
package bralatix.shequ.feature.home.episode.data;

import dagger.internal.Factory;

public final class FakeEpisodeSelectionRepository_Factory implements Factory<FakeEpisodeSelectionRepository> {
  @Override
  public FakeEpisodeSelectionRepository get() {
    return newInstance();
  }

  public static FakeEpisodeSelectionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeEpisodeSelectionRepository newInstance() {
    return new FakeEpisodeSelectionRepository();
  }

  private static final class InstanceHolder {
    static final FakeEpisodeSelectionRepository_Factory INSTANCE = new FakeEpisodeSelectionRepository_Factory();
  }
}
