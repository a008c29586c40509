// Stand-in for a Google Mobile Ads internal (header store): only the members the merged code calls.
package app.common;

import java.util.concurrent.ConcurrentHashMap;

public class HeaderStore {
    public ConcurrentHashMap headers;
}
