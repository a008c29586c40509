// Stand-in for a paging flow hint modifier: only the constructor the merged code calls.
package flowimpl;

public class HintModifier {
    public HintModifier(int kind, Object hint) {
    }
}
