// Stand-in for a Google Play services Tasks internal class (not served): only the members the merged code calls.
package E4;

import java.util.concurrent.Executor;

public class o_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
