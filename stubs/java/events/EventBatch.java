// Stand-in for a Firebase transport event batch (not served): only what the merged code names.
package events;

public class EventBatch {
}
