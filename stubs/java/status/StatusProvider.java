// Stand-in for a library status-code provider interface the merged class implements.
package status;

public interface StatusProvider {
    Object resolveCode(StatusRequest request);
}
