/*
 * Supplies FakeCommentEditorRepository objects to Dagger. Each get() call builds a new repository
 * through newInstance, while create() always returns one shared factory.
 */
package bralatix.shequ.feature.home.comment.data;

import dagger.internal.Factory;

public final class FakeCommentEditorRepository_Factory implements Factory<FakeCommentEditorRepository> {
  @Override
  public FakeCommentEditorRepository get() {
    return newInstance();
  }

  public static FakeCommentEditorRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeCommentEditorRepository newInstance() {
    return new FakeCommentEditorRepository();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the shared factory
   * is built lazily and exactly once without explicit locking.
   */
  private static final class InstanceHolder {
    static final FakeCommentEditorRepository_Factory INSTANCE = new FakeCommentEditorRepository_Factory();
  }
}
