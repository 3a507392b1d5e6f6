/*
 * The two mutability kinds a NullabilityState can carry.
 */
package app.nullability;

public enum MutabilityQualifier {
    READ_ONLY,
    MUTABLE
}
