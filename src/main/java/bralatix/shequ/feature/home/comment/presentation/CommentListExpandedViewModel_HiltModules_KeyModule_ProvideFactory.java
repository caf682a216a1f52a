/*
 * Presents KeyModule.provide() as a Dagger Factory of Boolean. get() returns the boxed true
 * marker, and create() gives back one shared factory created on first use by the holder class.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;

public final class CommentListExpandedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentListExpandedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method rather than repeating the constant, returning the unboxed true.
   */
  public static boolean provide() {
    return CommentListExpandedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentListExpandedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentListExpandedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
