/*
 * Supplies Dagger with one shared factory whose get builds a new FakeHotRankingTipsRepository on
 * every call, since the repository takes no dependencies.
 */
package bralatix.shequ.feature.search.tips.data;

import dagger.internal.Factory;

public final class FakeHotRankingTipsRepository_Factory implements Factory<FakeHotRankingTipsRepository> {
  @Override
  public FakeHotRankingTipsRepository get() {
    return newInstance();
  }

  public static FakeHotRankingTipsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeHotRankingTipsRepository newInstance() {
    return new FakeHotRankingTipsRepository();
  }

  /**
   * INSTANCE is created when this holder class is first loaded, on the first create call, and
   * every later create returns that same object.
   */
  private static final class InstanceHolder {
    static final FakeHotRankingTipsRepository_Factory INSTANCE = new FakeHotRankingTipsRepository_Factory();
  }
}
