// Stand-in for a media3 extractor internal (R8 name): only the members the merged code calls.
package T0;

public class a_2 implements S0.p_2 {
}
