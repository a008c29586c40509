// Stand-in for a Play-services client internal: only the members the merged code calls.
package app.client;

public class ClientArgs {
}
