/*
 * The three nullability kinds used by NullabilityState and MigrationStatusQualifier.
 */
package app.nullability;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,
        NULLABLE,
        NOT_NULL
}
