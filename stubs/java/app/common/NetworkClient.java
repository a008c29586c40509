// Stand-in for a Google Mobile Ads internal (network client): only the members the merged code calls.
package app.common;

public class NetworkClient {
}
