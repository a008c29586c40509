// Stand-in for a kotlinx-coroutines Flow interface as the merged code implements it.
package app.flow

interface ValueFlow {
    suspend fun collectAll(collector: ValueCollector)
}
