// Stand-in for a library function interface (apply) the merged class implements.
package base;

public interface Transform {
}
