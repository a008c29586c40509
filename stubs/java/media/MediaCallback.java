// Stand-in for a library marker interface the merged class implements.
package media;

public interface MediaCallback {
}
