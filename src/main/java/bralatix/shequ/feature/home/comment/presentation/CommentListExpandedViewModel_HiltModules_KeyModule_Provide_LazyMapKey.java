/*
 * Records CommentListExpandedViewModel's fully qualified name as the string form of the lazy class
 * key that KeyModule.provide contributes under.
 */
package bralatix.shequ.feature.home.comment.presentation;

public final class CommentListExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommentListExpandedViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel";

}
