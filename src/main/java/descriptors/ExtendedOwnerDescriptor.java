/*
 * Adds nothing to OwnerDescriptor; it only names a narrower type.
 */
package descriptors;

import model.OwnerDescriptor;

public interface ExtendedOwnerDescriptor extends OwnerDescriptor {
}
