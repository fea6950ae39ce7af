/*
 * Holds the loader only weakly but fixes the hash at construction from its identity hash, so the
 * hash stays the same after collection. Once both keys' loaders are collected, both references
 * read null and the keys compare equal.
 */
package unnamed

import java.lang.ref.WeakReference

/**
 * Wrapper for a weak class loader reference, compared by the identity of the referenced loader.
 */
class WeakClassLoaderKey(classLoader: ClassLoader) {
    private val weakLoaderRef: WeakReference<ClassLoader>
    private val identityHash: Int
    /**
     * Returns a loader assigned to this property if there is one; otherwise it returns the weakly
     * held loader, which is null after collection.
     */
    var loader: ClassLoader? = null
        get() = field ?: weakLoaderRef.get()

    init {
        weakLoaderRef = WeakReference(classLoader)
        identityHash = System.identityHashCode(classLoader)
    }

    override fun equals(other: Any?): Boolean {
        return other is WeakClassLoaderKey &&
                weakLoaderRef.get() === other.weakLoaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        val cl = weakLoaderRef.get()
        return if (cl != null) cl.toString() else "<null>"
    }
}
