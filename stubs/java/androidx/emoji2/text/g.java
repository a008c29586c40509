// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package androidx.emoji2.text;

public interface g {
    void b(i_2 callback);
}
