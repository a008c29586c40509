// Stand-in for an unidentified library request class: only the members the merged code calls.
package app.content;

import app.result.ContentResult;

public class ContentRequest {
    public ContentResult currentResult;
}
