// Stand-in for a Firebase In-App Messaging Dagger component: only the members the merged code sets.
package di;

public class InflaterComponent {
    public Object messageProvider;
    public Object configProvider;
    public Object inflaterProvider;
    public Object imageBindingProvider;
    public Object modalBindingProvider;
    public Object bannerBindingProvider;
    public Object cardBindingProvider;

    public InflaterComponent(int kind) {
    }
}
