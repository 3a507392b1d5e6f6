/*
 * Makes the wrapped field accessible through reflection when run, and returns null. Being a
 * PrivilegedAction, it can be passed to AccessController.doPrivileged.
 */
package app.json.adapters;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/**
 * Set accessible permission for field at run-time.
 *
 */
public final class FieldAccessAction implements PrivilegedAction {
  public final Field field;

  public FieldAccessAction(Field field) {
    this.field = field;
  }

  @Override
  public Object run() {
    field.setAccessible(true);
    return null;
  }
}
