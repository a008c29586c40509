// Stand-in for androidx.paging's LoadStates (paging is not served).
package paging

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)
