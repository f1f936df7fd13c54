/*
 * Records AddAccountViewModel's fully qualified name as the string form of the KeyModule lazy
 * class key.
 */
package pelvivex.b3dman.ftpclient.ui.screens.addaccount;

public final class AddAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddAccountViewModel keepFieldType;
  public static String lazyClassKeyName = "pelvivex.b3dman.ftpclient.ui.screens.addaccount.AddAccountViewModel";
}
