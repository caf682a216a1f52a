/*
 * Keeps the class name string that serves as the lazy key for KeyModule's map entry.
 */
package bralatix.shequ.feature.article.list.presentation;

public final class ArticleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.article.list.presentation.ArticleListViewModel";

  static ArticleListViewModel keepFieldType;
}
