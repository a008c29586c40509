// Stand-in for a media3 extractor internal (R8 name): only the members the merged code calls.
package q3;

public interface e_2 {
}
