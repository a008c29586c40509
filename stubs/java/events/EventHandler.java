// Stand-in for a library session factory interface as the merged code implements it.
package events;

public interface EventHandler {
    Object createSession();
}
