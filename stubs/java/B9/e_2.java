// Stand-in for a kotlinx.coroutines internal (R8 name): only the members the merged code calls.
package B9;

public class e_2 {
}
