// Stand-in for a Google Mobile Ads internal (URI table): only the members the merged code calls.
package app.common;

public class UriTable {
}
