// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.listeners;

import app.registry.ListenerRegistry;

public class ListenerNotifier {
    public ListenerRegistry source;
}
