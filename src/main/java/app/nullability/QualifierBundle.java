/*
 * Holds three related qualifiers with no null checks. The constructor takes the default qualifier
 * before the type qualifier, the reverse of the field order.
 */
package app.nullability;

import app.defaults.DefaultQualifier;
import app.types.Qualifier;
import app.types.TypeQualifier;

public final class QualifierBundle {
    public final Qualifier qualifier;
    public final TypeQualifier typeQualifier;
        public final DefaultQualifier defaultQualifier;


    public QualifierBundle(Qualifier qualifier, DefaultQualifier defaultQualifier, TypeQualifier typeQualifier) {
        this.qualifier = qualifier;
        this.defaultQualifier = defaultQualifier;
        this.typeQualifier = typeQualifier;
    }
}
