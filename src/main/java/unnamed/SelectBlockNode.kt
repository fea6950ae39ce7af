/*
 * Completion handler that, once the awaited job completes, tries to claim the select clause. If it
 * wins, it starts the block undispatched with the select's completion.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

internal class SelectBlockNode<R>(
        @JvmField val select: SelectInstance<R>,
        @JvmField val block: suspend () -> R
) : CompletionHandlerNode() {
    override fun invoke(cause: Throwable?) {
        // The completion cause is ignored; a failed trySelect means another clause already won,
        // and then the block never runs.
        if (select.trySelect())
            block.startCoroutineUnintercepted(select.completion)
    }
}
