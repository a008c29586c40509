// Stand-in for a library service configuration type: only what the merged code names.
package config;

public class ServiceConfig {
}
