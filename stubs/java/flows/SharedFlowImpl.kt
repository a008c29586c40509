// Stand-in for kotlinx-coroutines' internal SharedFlowImpl: emits nothing.
package flows

class SharedFlowImpl<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
    }
}
