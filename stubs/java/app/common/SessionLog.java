// Stand-in for a Google Mobile Ads internal (session log): only the members the merged code calls.
package app.common;

public class SessionLog {
}
