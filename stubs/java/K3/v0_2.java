// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package K3;

public class v0_2 {
}
