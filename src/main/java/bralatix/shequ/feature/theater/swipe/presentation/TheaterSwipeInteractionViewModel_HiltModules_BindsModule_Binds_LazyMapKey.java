package bralatix.shequ.feature.theater.swipe.presentation;

public final class TheaterSwipeInteractionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel";

  static TheaterSwipeInteractionViewModel keepFieldType;
}
