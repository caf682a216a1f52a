/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the constant true, and
 * create() hands out a single instance from a lazily initialized holder.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;

public final class CommentListCollapsedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentListCollapsedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module's static method, so the marker value is defined in one place only.
   */
  public static boolean provide() {
    return CommentListCollapsedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentListCollapsedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentListCollapsedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
