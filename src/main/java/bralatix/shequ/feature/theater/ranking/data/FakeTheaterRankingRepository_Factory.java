package bralatix.shequ.feature.theater.ranking.data;

import dagger.internal.Factory;

public final class FakeTheaterRankingRepository_Factory implements Factory<FakeTheaterRankingRepository> {
  @Override
  public FakeTheaterRankingRepository get() {
    return newInstance();
  }

  public static FakeTheaterRankingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeTheaterRankingRepository newInstance() {
    return new FakeTheaterRankingRepository();
  }

  private static final class InstanceHolder {
    static final FakeTheaterRankingRepository_Factory INSTANCE = new FakeTheaterRankingRepository_Factory();
  }
}
