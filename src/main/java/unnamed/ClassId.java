/*
 * A value type for a class name split into a package path and a relative name, with equality,
 * hashing and printing all based on both parts.
 */
package unnamed;

/**
 * A class named by its package path and its relative name, as "kotlin/String".
 */
public final class ClassId {
    public final String packagePath;
    public final String relativeName;

    public ClassId(String packagePath, String relativeName) {
        this.packagePath = packagePath;
        this.relativeName = relativeName;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test, so equals(null) is false.
        if (!(other instanceof ClassId)) {
            return false;
        }
        ClassId o = (ClassId) other;
        return packagePath.equals(o.packagePath) && relativeName.equals(o.relativeName);
    }

    @Override
    public int hashCode() {
        // Mixes both hashes with the usual factor 31, so ids that equals treats as the same get
        // the same hash.
        return packagePath.hashCode() * 31 + relativeName.hashCode();
    }

    @Override
    public String toString() {
        // For example, ("", "String") prints "String" and ("kotlin", "String") prints
        // "kotlin/String".
        return packagePath.isEmpty() ? relativeName : packagePath + "/" + relativeName;
    }
}
