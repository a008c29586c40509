// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package D1;

public class G_2 {
}
