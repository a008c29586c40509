// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

import app.registry.IdentityRegistry;
import app.rpc.ConnectivityState;
import app.rpc.Status;

/**
 * Only holds public fields for callers to set; shutdownResolver and enterIdle have empty bodies,
 * so neither changes any channel state.
 */
public class ManagedChannelImpl {
    public interface PickerWrapper {
        void update(Object picker);
    }

    public interface ChannelLogger {
        void log(String message, int level);
    }

    public interface ChannelState {
        void updateState(ConnectivityState state);
    }

    public interface IdleTimer {
        void cancel();
    }

    public interface DelayedTransport {
        void shutdown();
    }

    public static final Status shutdownStatus = Status.base.withDescription("Channel shutdown");
    public Object resolver;
    public Object owner;
    public PickerWrapper pickerWrapper;
    public ChannelLogger channelLogger;
    public ChannelState channelState;
    public IdentityRegistry identityRegistry;
    public IdleTimer idleTimer;
    public DelayedTransport delayedTransport;
    public boolean idleEnabled;

    public void shutdownResolver(boolean channelIsActive) {
    }

    public void enterIdle() {
    }
}
