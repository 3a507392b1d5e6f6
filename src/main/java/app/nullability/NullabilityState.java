/*
 * Immutable record of a nullability qualifier, a mutability qualifier and two flags; either
 * qualifier may be null.
 */
package app.nullability;

public final class NullabilityState {
    /**
     * DEFAULT has no qualifiers and both flags false.
     */
    public static final NullabilityState DEFAULT = new NullabilityState(null, false);
    public final MutabilityQualifier mutability;
    public final NullabilityQualifier nullability;
    public final boolean isDefinitelyNotNull;

    public final boolean isNotNullByDefault;



    public NullabilityState(NullabilityQualifier nullabilityQualifier, boolean isNotNullByDefault) {
        // This short form leaves mutability null and isDefinitelyNotNull false.
        this(nullabilityQualifier, null, isNotNullByDefault, false);
    }
        public NullabilityState(NullabilityQualifier nullabilityQualifier, MutabilityQualifier mutabilityQualifier, boolean isNotNullByDefault, boolean isDefinitelyNotNull) {
        this.nullability = nullabilityQualifier;
        this.mutability = mutabilityQualifier;
        this.isNotNullByDefault = isNotNullByDefault;
        this.isDefinitelyNotNull = isDefinitelyNotNull;
    }
}
