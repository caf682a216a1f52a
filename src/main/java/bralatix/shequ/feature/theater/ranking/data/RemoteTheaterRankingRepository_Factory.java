package bralatix.shequ.feature.theater.ranking.data;

import dagger.internal.Factory;

public final class RemoteTheaterRankingRepository_Factory implements Factory<RemoteTheaterRankingRepository> {
  @Override
  public RemoteTheaterRankingRepository get() {
    return newInstance();
  }

  public static RemoteTheaterRankingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteTheaterRankingRepository newInstance() {
    return new RemoteTheaterRankingRepository();
  }

  private static final class InstanceHolder {
    static final RemoteTheaterRankingRepository_Factory INSTANCE = new RemoteTheaterRankingRepository_Factory();
  }
}
