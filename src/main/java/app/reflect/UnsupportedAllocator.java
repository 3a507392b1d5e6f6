package app.reflect;

import w7.n_2;

/** An allocator that always fails. */
public final class UnsupportedAllocator extends n_2 {
  @Override
  public Object R1(Class clazz) {
    // Every request fails, and the message names the class that could not be built.
    throw new UnsupportedOperationException("Cannot allocate " + clazz);
  }
}
