/*
 * Supplies objects through a reflected method instead of a constructor. R1 calls that method
 * statically with the requested class and Object.class.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import w7.n_2;

/**
 * Allocates instances by invoking a static method reflectively.
 */
public final class MethodAllocator extends n_2 {
  public final Method method;

  public MethodAllocator(Method method) {
    this.method = method;
  }

  @Override
  public Object R1(Class clazz) throws IllegalAccessException, InvocationTargetException {
    n_2.o(clazz);
    // The null receiver requires a static method, and any exception from invoke propagates to the
    // caller.
    return method.invoke(null, clazz, Object.class);
  }
}
