// Stand-in for a library status request type: only what the merged code names.
package status;

public class StatusRequest {
}
