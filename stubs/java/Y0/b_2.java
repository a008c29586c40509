// Stand-in for a media3 extractor internal (R8 name): only the members the merged code calls.
package Y0;

public class b_2 implements S0.p_2 {
}
