// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class FlowControl {
    public static final Logger logger = Logger.getLogger(FlowControl.class.getName());
    public final AtomicLong window = new AtomicLong();
    public String name;
}
