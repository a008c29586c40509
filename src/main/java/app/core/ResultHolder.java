/*
 * Pairs a value with the content request it belongs to and exposes both through the ValueProvider
 * interface.
 */
package app.core;

import app.content.ContentRequest;
import app.result.ContentResult;

public final class ResultHolder implements ValueProvider {
    public final Object value;
    public final ContentRequest request;
    public ContentResult result;

    public ResultHolder(Object obj, ContentRequest contentRequest) {
        this.value = obj;
        this.request = contentRequest;
        // The result is copied from the request's currentResult once, here; if the request later
        // points currentResult elsewhere, this holder keeps the old reference unless result is
        // reassigned.
        this.result = contentRequest.currentResult;
    }

    @Override // app.core.ValueProvider
    public final Object getValue() {
        return this.value;
    }

    @Override // app.core.ValueProvider
    public final ContentResult getResult() {
        return this.result;
    }
}
