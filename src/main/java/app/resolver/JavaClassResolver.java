/*
 * Maps a class element to a resolved class through a single method.
 */
package app.resolver;

import javaimpl.ClassElement;

import providers.ResolvedClass;

public interface JavaClassResolver {


    ResolvedClass resolveClass(ClassElement javaClass);

}
