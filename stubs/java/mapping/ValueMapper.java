// Stand-in for a library function interface (apply) the merged classes implement.
package mapping;

public interface ValueMapper {
    Object apply(Object input);
}
