// Stand-in for gson's ObjectConstructor as the shrunk build names it: only the member the merged class implements.
package json;

public interface ContainerFactory {
    Object createContainer();
}
