package unnamed

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/** Property delegates of the app's Kotlin classes. */
object DelegateProviders {
    /** A property that must be set before it is read. */
    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = Delegates.notNull()
}
