// Stand-in for a media3 factory interface internal: only the members the merged code implements.
package source;

public interface SourceProvider {
    Object createSource();
}
