/*
 * Supplies FakeNovelListRepository objects to Dagger without any dependencies; each get call
 * builds a new repository, while create always hands back one shared factory.
 */
package bralatix.shequ.feature.novel.list.data;

import dagger.internal.Factory;

public final class FakeNovelListRepository_Factory implements Factory<FakeNovelListRepository> {
  @Override
  public FakeNovelListRepository get() {
    return newInstance();
  }

  public static FakeNovelListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeNovelListRepository newInstance() {
    return new FakeNovelListRepository();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final FakeNovelListRepository_Factory INSTANCE = new FakeNovelListRepository_Factory();
  }
}
