/*
 * Supplies package fragments for qualified names, creating each one lazily and caching it by name
 * in a concurrent map. Every public query goes through getOrCreatePackageFragment, so asking about
 * the same name twice returns the same fragment. The resolver context built in the constructor
 * supplies the storage the cache uses and the module name shown by toString.
 */
package app.resolver;

import kotlin.collections.CollectionsKt;
import app.model.Analytics;

import androidx.fragment.app.h_2;

import app.actions.DialogConfirmListener;
import app.functions.UnaryFunction;

import fragments.PackageFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javaimpl.PackageElement;

import names.QualifiedName;

import providers.PackageFragmentSource;

import storage.DefaultStorageProvider;
import storage.MemoizedCache;

public final class LazyJavaPackageFragmentProvider implements PackageFragmentSource {

    public final h_2 resolverContext;

    public final MemoizedCache fragmentCache;

    public LazyJavaPackageFragmentProvider(ResolverComponents components) {
        this.resolverContext = new h_2(components, Analytics.DEFAULT, new w7.DefaultHolder());
        DefaultStorageProvider storage = (DefaultStorageProvider)this.resolverContext.e();
        // The backing map starts with capacity 3, load factor 1.0 and concurrency level 2.
        this.fragmentCache = new MemoizedCache(storage, new ConcurrentHashMap(3, 1.0F, 2));
    }

    @Override
    public List getPackageFragments(QualifiedName fqName) {
        // Returns a list of zero or one elements, holding the fragment only when it is not null.
        return CollectionsKt.listOfNotNull(this.getOrCreatePackageFragment(fqName));
    }

    @Override
    public void collectPackageFragments(QualifiedName fqName, ArrayList packageFragments) {
        j0.g_2.f(packageFragments, this.getOrCreatePackageFragment(fqName));
    }

    @Override
    public Collection getSubPackagesOf(QualifiedName fqName, UnaryFunction nameFilter) {
        // A null sub-package list becomes an empty collection, so callers never get null back.
        List subPackages = (List)this.getOrCreatePackageFragment(fqName).subPackages.get();
        Collection result;
        if (subPackages != null) {
            result = (Collection)subPackages;
        } else {
            result = (Collection)x7.EmptyItems.INSTANCE;
        }

        return result;
    }

    @Override
    public boolean isEmpty(QualifiedName fqName) {
        // Always false: this provider never reports a package as empty.
        return false;
    }

    public final PackageFragment getOrCreatePackageFragment(QualifiedName fqName) {
        // A new PackageElement and loader are built on every call, but the loader runs only when
        // the cache has no entry for fqName yet.
        PackageElement javaPackage = new PackageElement(fqName);
        DialogConfirmListener loader = new DialogConfirmListener(19, this, javaPackage);
        return (PackageFragment)this.fragmentCache.computeIfAbsent(fqName, loader);
    }

    @Override
    public String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ResolverComponents)this.resolverContext.i).module;
    }
}
