// Stand-in for a Play-services client internal (service connection): only the members the merged code calls.
package app.client;

public class ServiceBinder {
    public void unbind() {
    }
}
