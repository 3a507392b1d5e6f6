/*
 * Presents an owner's annotations as an AnnotationSet, converting each source annotation on demand
 * through a memoized function so each source is converted at most once per instance. Iteration
 * returns the converted annotations plus one extra annotation that the mapper may add, and drops
 * any results that are null. findAnnotation tries the owner's own annotation first and falls back
 * to the mapper, while isEmpty and hasAnnotation give quick checks over the same set.
 */
package app.resolver;

import annotations.AnnotationInfo;
import annotations.AnnotationSet;

import app.dialogs.ScreenCallback;
import app.ui.callbacks.RenderLambda;

import builtins.BuiltinNames;

import descriptors.AnnotationLookup;

import java.util.Iterator;

import javamodel.AnnotationOwner;
import javamodel.AnnotationSource;

import mapping.AnnotationMapper;

import names.QualifiedName;
import names.SimpleName;

import sequences.FilteredIterator;
import sequences.FilteredSequence;
import sequences.ItemSequence;
import sequences.MappedSequence;
import sequences.SequenceOps;

import storage.DefaultStorageProvider;
import storage.MemoizedFunction;
import storage.StorageProvider;

public final class LazyJavaAnnotations implements AnnotationSet {

    public final androidx.fragment.app.h_2 context;

    public final AnnotationOwner annotationOwner;

    public final boolean fromJavaSource;

    /**
     * Caches the conversion from each source annotation to its AnnotationInfo; filled lazily by
     * iterator and findAnnotation.
     */
    public final MemoizedFunction annotations;

    public LazyJavaAnnotations(androidx.fragment.app.h_2 c, AnnotationOwner annotationOwner, boolean fromJavaSource) {
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.fromJavaSource = fromJavaSource;
        StorageProvider storage = ((ResolverComponents)c.i).storage;
        // The memoizing function comes from the storage provider reached through the context, so
        // its caching follows that provider's rules.
        this.annotations = ((DefaultStorageProvider)storage).createMemoizedFunction(new ScreenCallback(this, 24));
    }

    @Override
    public Iterator iterator() {
        AnnotationOwner owner = this.annotationOwner;
        // The owner's annotations are mapped lazily, so no conversion runs until the iterator is
        // advanced.
        MappedSequence mapped = SequenceOps.map(x7.o_2.v3((Iterable)owner.getAnnotations()), this.annotations);
        SimpleName defaultName = AnnotationMapper.DEFAULT_NAME;
        // The annotation the mapper finds for EXTRA_ANNOTATION_NAME is appended after the owner's
        // own ones.
        ItemSequence withExtra = SequenceOps.plus(mapped, AnnotationMapper.findMappedAnnotation(BuiltinNames.EXTRA_ANNOTATION_NAME, owner, this.context));
        // Entries matched by NULL_CHECK are filtered out, so conversions or mapper lookups that
        // produce null never reach the caller.
        FilteredSequence nonNull = new FilteredSequence(withExtra, false, RenderLambda.NULL_CHECK);
        return new FilteredIterator(nonNull);
    }

    @Override
    public AnnotationInfo findAnnotation(QualifiedName fqName) {
        AnnotationOwner owner = this.annotationOwner;
        AnnotationSource source = owner.findAnnotation(fqName);
        AnnotationInfo annotation;
        // A direct annotation wins only if both the source lookup and its conversion give a
        // non-null result; otherwise the mapper below is asked, and the method may still return
        // null.
        if (source != null) {
            annotation = (AnnotationInfo)this.annotations.apply(source);
            if (annotation != null) {
                return annotation;
            }
        }

        SimpleName defaultName = AnnotationMapper.DEFAULT_NAME;
        annotation = AnnotationMapper.findMappedAnnotation(fqName, owner, this.context);
        return annotation;
    }

    @Override
    public boolean isEmpty() {
        boolean empty;
        AnnotationOwner owner = this.annotationOwner;
        // This looks at the owner's own annotation list and at the deprecation flag that lets
        // iterator() add the extra mapped annotation.
        if (owner.getAnnotations().isEmpty()) {
            empty = !owner.isDeprecated();
        } else {
            empty = false;
        }

        return empty;
    }

    @Override
    public boolean hasAnnotation(QualifiedName fqName) {
        // Membership is decided by the shared lookup helper working over this set.
        return AnnotationLookup.hasAnnotation(this, fqName);
    }


}
