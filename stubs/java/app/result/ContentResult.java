// Stand-in for an unidentified library result class: only the members the merged code calls.
package app.result;

public class ContentResult {
}
