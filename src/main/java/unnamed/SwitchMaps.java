/*
 * Tables that turn the ordinals of the _Ba.b and bCa.a constants into fixed case numbers, 1 to 4
 * and 1 to 6, so code can branch on a number that does not depend on ordinal order. Each entry is
 * set in its own try, so a constant missing at runtime leaves only its slot at 0.
 */
package unnamed;

public final class SwitchMaps {
  public static final int[] $SwitchMap$unnamed$_Ba$b = new int[_Ba.b.values().length];
  public static final int[] $SwitchMap$unnamed$bCa$a;

  static {
    try {
      $SwitchMap$unnamed$_Ba$b[_Ba.b.LESS_THAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$_Ba$b[_Ba.b.GREATER_THAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$_Ba$b[_Ba.b.EQUAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$_Ba$b[_Ba.b.BETWEEN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // Sized by values().length, so every constant has a slot.
    $SwitchMap$unnamed$bCa$a = new int[bCa.a.values().length];
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.REGEXP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.BEGINS_WITH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.ENDS_WITH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.PARTIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.EXACT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$bCa$a[bCa.a.IN_LIST.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
