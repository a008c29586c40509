// Stand-in for an unidentified library value holder interface: only the members the merged code calls.
package app.core;

import app.result.ContentResult;

public interface ValueProvider {
    Object getValue();

    ContentResult getResult();
}
