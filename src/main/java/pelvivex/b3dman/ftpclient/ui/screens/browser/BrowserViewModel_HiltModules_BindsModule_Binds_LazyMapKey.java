/*
 * Records BrowserViewModel's fully qualified name as the string form of the BindsModule lazy class
 * key.
 */
package pelvivex.b3dman.ftpclient.ui.screens.browser;

public final class BrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BrowserViewModel keepFieldType;
  public static String lazyClassKeyName = "pelvivex.b3dman.ftpclient.ui.screens.browser.BrowserViewModel";
}
