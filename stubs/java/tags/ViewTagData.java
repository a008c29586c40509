// Stand-in for a library view-tag payload: only what the merged code names.
package tags;

public class ViewTagData {
}
