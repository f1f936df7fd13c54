package pelvivex.b3dman.ftpclient.ui.screens.history;

/**
 * Generated class from a LazyClassKey used to bind a ViewModel.
 */
public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Name of the original class that the key was generated from.
   */
  public static String lazyClassKeyName = "pelvivex.b3dman.ftpclient.ui.screens.history.HistoryViewModel";

  /**
   * Field that keeps a reference to the key's class type.
   */
  static HistoryViewModel keepFieldType;
}
