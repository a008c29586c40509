// Stand-in for a Play-services dynamite module-loader result type: only the members the merged code calls.
package editor;

public interface EditorActionListener {
}
