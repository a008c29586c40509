// Stand-in for kotlinx-coroutines' internal SafeCollector: forwards each value, nothing else.
package flowimpl

import flows.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeCollector(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    fun releaseIntercepted() {
    }
}
