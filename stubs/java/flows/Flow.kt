// Stand-in for kotlinx-coroutines' Flow as the merged code implements it.
package flows

interface Flow<out T> {
    suspend fun collect(collector: FlowCollector<@UnsafeVariance T>)
}
