// Stand-in for javax.inject/Dagger's Provider as the merged code uses it.
package providers;

public interface Provider<T> {
}
