/*
 * A descriptor that can produce a copy of itself with a new outer type, type arguments,
 * abbreviation and substitution context.
 */
package descriptors;

import model.Descriptor;
import runtime.SubstitutionContext;
import types.substitution.AppDialog;

import java.util.ArrayList;

public interface DescriptorFactory extends Descriptor {

    public DescriptorFactory copyWith(AppDialog newOuterType,
                                      ArrayList newArguments,
                                      AppDialog newAbbreviation,
                                      SubstitutionContext newSubstitutionContext);
}
