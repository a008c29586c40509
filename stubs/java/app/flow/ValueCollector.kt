// Stand-in for a kotlinx-coroutines FlowCollector as the merged code calls it.
package app.flow

interface ValueCollector {
    suspend fun emit(value: Any?)
}
