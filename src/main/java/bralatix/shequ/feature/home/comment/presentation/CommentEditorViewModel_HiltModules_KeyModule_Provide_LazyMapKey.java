/*
 * Holds CommentEditorViewModel's fully qualified name as the string key for the lazy class-keyed
 * entry that KeyModule.provide contributes.
 */
package bralatix.shequ.feature.home.comment.presentation;

public final class CommentEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommentEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel";

}
