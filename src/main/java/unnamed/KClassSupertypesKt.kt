/*
 * Returns the direct supertypes whose classifier is a KClass, including interfaces.
 */
package unnamed

import kotlin.reflect.KClass

fun KClass<*>.getSuperclasses(): List<KClass<*>> {
    return this.supertypes.mapNotNull { it.classifier as? KClass<*> }
}
