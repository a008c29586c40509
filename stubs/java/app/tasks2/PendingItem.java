// Stand-in for a kotlinx.coroutines internal (R8 name): only the members the merged code calls.
package app.tasks2;

public class PendingItem {
}
