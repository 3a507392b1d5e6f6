/*
 * A DescriptorMarker with no state or behaviour of its own.
 */
package descriptors;

import model.DescriptorMarker;

public final class EmptyDescriptor implements DescriptorMarker {
}
