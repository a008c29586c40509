// Stand-in for a library payload transformer interface (apply) the merged class implements.
package transport;

public interface PayloadTransformer {
}
