// Stand-in for a kotlinx.coroutines internal (job handle): only the members the library code calls.
package app.tasks2;

public class JobHandle {
}
