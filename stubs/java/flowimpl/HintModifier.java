// Stand-in for a paging flow hint modifier: only the constructor the merged code calls.
package flowimpl;

public class HintModifier {
    public final int kind;
    public final Object hint;

    public HintModifier(int kind, Object hint) {
        this.kind = kind;
        this.hint = hint;
    }
}
