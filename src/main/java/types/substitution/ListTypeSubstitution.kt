/*
 * Type-constructor substitution that replaces each constructor found in the given list with a star
 * projection of its type parameter. Constructors not in the list get null.
 */
package types.substitution

import descriptors.TypeParameterDescriptor

class ListTypeSubstitution(list: ArrayList<TypeConstructor>) : TypeConstructorSubstitution() {
    val listWithUnknownTypeParameter: List<TypeConstructor> = list

    override fun get(key: TypeConstructor): TypeProjection? {
        // contains scans the list linearly using equals.
        return if (listWithUnknownTypeParameter.contains(key)) {
            // A listed constructor must have a TypeParameterDescriptor declaration; null throws
            // here and another descriptor kind fails the cast below.
            val descriptor = key.declarationDescriptor
                ?: throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.TypeParameterDescriptor")
            TypeUtils.makeStarProjection(descriptor as TypeParameterDescriptor)
        } else {
            null
        }
    }
}
