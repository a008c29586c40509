// Stand-in for a library function interface the merged class implements.
package sortops;

public interface ListOperation {
    Object apply(Object input);
}
