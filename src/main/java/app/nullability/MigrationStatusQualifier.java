/*
 * Immutable value pairing a nullability qualifier with a flag marking it as for warnings only,
 * with value-based equality, hashing and a copy helper that keeps fields chosen by a bit mask.
 */
package app.nullability;

import app.runtime.RuntimeUtils;

public final class MigrationStatusQualifier {
    public final NullabilityQualifier qualifier;


    public final boolean isForWarningOnly;

    public MigrationStatusQualifier(NullabilityQualifier nullabilityQualifier, boolean isForWarningOnly) {
        // The qualifier is checked for null; the flag is a primitive and needs no check.
        RuntimeUtils.checkParameterNotNull(nullabilityQualifier, "qualifier");
        this.qualifier = nullabilityQualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    /**
     * Bit 0 of mask keeps the source's qualifier and bit 1 keeps its flag; other bits are ignored.
     * Example: mask 2 with NOT_NULL and true gives NOT_NULL with the source's flag.
     */
    public static MigrationStatusQualifier copy$default(MigrationStatusQualifier migrationStatusQualifier, NullabilityQualifier nullabilityQualifier, boolean isForWarningOnly, int mask) {
        if ((mask & 1) != 0) {
            nullabilityQualifier = migrationStatusQualifier.qualifier;
        }
        if ((mask & 2) != 0) {
            isForWarningOnly = migrationStatusQualifier.isForWarningOnly;
        }
        // getClass throws NullPointerException on a null source even when mask is 0 and no field
        // was read.
        migrationStatusQualifier.getClass();
        RuntimeUtils.checkParameterNotNull(nullabilityQualifier, "qualifier");
        return new MigrationStatusQualifier(nullabilityQualifier, isForWarningOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MigrationStatusQualifier)) {
                return false;
            }
            MigrationStatusQualifier migrationStatusQualifier = (MigrationStatusQualifier) obj;
            // Qualifiers are enum constants, so == compares them by identity.
            return this.qualifier == migrationStatusQualifier.qualifier && this.isForWarningOnly == migrationStatusQualifier.isForWarningOnly;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the qualifier hash times 31, plus 1 when warning-only, else 0.
        int hashCode = this.qualifier.hashCode() * 31;
        boolean warningOnly = this.isForWarningOnly;
        int i = warningOnly ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }
}
