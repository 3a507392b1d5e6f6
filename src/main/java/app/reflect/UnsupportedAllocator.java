/*
 * newInstance throws UnsupportedOperationException naming the requested class, so no object is
 * ever produced.
 */
package app.reflect;

import com.google.gson.internal.UnsafeAllocator;

/** An allocator that always fails. */
public final class UnsupportedAllocator extends UnsafeAllocator {
  @Override
  public Object newInstance(Class clazz) {
    throw new UnsupportedOperationException("Cannot allocate " + clazz);
  }
}
