// Stand-in for androidx.paging's PagingDataDiffer internals: only the members the merged code uses.
package paging;

public class PagingDiffer {
    public Container container = new Container();
    public LoadStatesTracker loadStates = new LoadStatesTracker();

    public static class Container {
        public Object target;
    }

    public static class LoadStatesTracker {
        public Object states;
        public boolean hasUpdates;

        public void notifyListeners() {
        }
    }
}
