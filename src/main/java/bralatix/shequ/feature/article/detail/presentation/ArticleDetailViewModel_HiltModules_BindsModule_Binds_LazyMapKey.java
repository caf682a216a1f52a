/*
 * Records the fully qualified class name that serves as the lazy key for BindsModule's map entry.
 */
package bralatix.shequ.feature.article.detail.presentation;

public final class ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel";

  static ArticleDetailViewModel keepFieldType;
}
