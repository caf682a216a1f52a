/*
 * Stores the class name used as the lazy key for KeyModule's boolean map entry.
 */
package bralatix.shequ.feature.article.detail.presentation;

public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel";

  static ArticleDetailViewModel keepFieldType;
}
