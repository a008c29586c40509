// Stand-in for kotlinx-coroutines' FlowCollector as the merged code uses it.
package flows

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
