/*
 * Supplies FakeNovelRankingRepository objects to Dagger with no dependencies; every get call
 * builds a fresh repository, while create always returns one shared factory.
 */
package bralatix.shequ.feature.novel.ranking.data;

import dagger.internal.Factory;

public final class FakeNovelRankingRepository_Factory implements Factory<FakeNovelRankingRepository> {
  @Override
  public FakeNovelRankingRepository get() {
    return newInstance();
  }

  public static FakeNovelRankingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeNovelRankingRepository newInstance() {
    return new FakeNovelRankingRepository();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final FakeNovelRankingRepository_Factory INSTANCE = new FakeNovelRankingRepository_Factory();
  }
}
