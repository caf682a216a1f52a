/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the constant true flag,
 * and create() returns one shared instance that the holder class builds lazily.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;

public final class CommentEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method directly and returns the primitive true without boxing.
   */
  public static boolean provide() {
    return CommentEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
