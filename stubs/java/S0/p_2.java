// Stand-in for a media3 extractor internal (R8 name): only the members the merged code calls.
package S0;

public interface p_2 {
}
