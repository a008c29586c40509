// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package Q1;

public class D_2 {
    public Object b;
}
