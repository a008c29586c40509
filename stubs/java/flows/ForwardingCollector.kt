// Stand-in for a kotlinx-coroutines internal forwarding collector: passes each value on.
package flows

class ForwardingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
