// Stand-in for an accessibility node-info compat type (library internal): only what the merged code names.
package app.accessibility;

public class NodeInfo {
}
