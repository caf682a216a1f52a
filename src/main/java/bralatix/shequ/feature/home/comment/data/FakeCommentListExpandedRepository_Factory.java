/*
 * Supplies FakeCommentListExpandedRepository objects to Dagger. get() delegates to newInstance, so
 * each call yields a separate repository rather than a cached one.
 */
package bralatix.shequ.feature.home.comment.data;

import dagger.internal.Factory;

public final class FakeCommentListExpandedRepository_Factory implements Factory<FakeCommentListExpandedRepository> {
  @Override
  public FakeCommentListExpandedRepository get() {
    return newInstance();
  }

  public static FakeCommentListExpandedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeCommentListExpandedRepository newInstance() {
    return new FakeCommentListExpandedRepository();
  }

  /**
   * Class initialization of this nested holder creates INSTANCE on the first create() call, and
   * every later call returns that same factory.
   */
  private static final class InstanceHolder {
    static final FakeCommentListExpandedRepository_Factory INSTANCE = new FakeCommentListExpandedRepository_Factory();
  }
}
