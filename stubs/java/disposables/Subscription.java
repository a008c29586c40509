// Stand-in for an RxJava Disposable internal: only what the merged code names.
package disposables;

public interface Subscription {
}
