/*
 * Builds a class descriptor from an owner, a class source and a name holder, handing the base the
 * source's modality, visibility and source element, and whether a companion source exists.
 */
package descriptors;

import model.DescriptorKind;
import model.NamedHolder;
import model.OwnerDescriptor;
import shared.AppInstance;
import source.ClassSource;
import source.NamedSource;

public final class ClassDescriptorImpl extends ClassDescriptorBase {

    public ClassDescriptorImpl(
            OwnerDescriptor ownerDescriptor,
            ClassSource classSource,
            ClassSource companionSource,
            NamedHolder nameHolder) {
        // nameHolder must be a NamedSource or the cast throws ClassCastException; a null
        // companionSource means no companion.
        super(ownerDescriptor, AppInstance.DEFAULT,
                classSource.getModality(),
                classSource.getVisibility(),
                companionSource != null, ((NamedSource) nameHolder)
                        .getName(),
                classSource.getSource(), null, DescriptorKind.DECLARATION, false, null);
    }
}
