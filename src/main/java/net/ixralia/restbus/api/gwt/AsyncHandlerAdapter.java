package net.ixralia.restbus.api.gwt;

import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;

/**
 * Takes the JSON body of a rest bus answer and hands it, converted by handleResponse, to the
 * wrapped handler; a failure passes through unchanged.
 */
public abstract class AsyncHandlerAdapter<T> implements AsyncHandler<JSONValue> {

	private AsyncHandler<T> handler;

	public AsyncHandlerAdapter(AsyncHandler<T> handler) {
		this.handler = handler;
	}

	protected abstract T handleResponse(JSONValue jsonResult);

	@Override
	public void success(JSONValue value) {
		handler.success(handleResponse(value));
	}

	@Override
	public void failure(Throwable e) {
		handler.failure(e);
	}
}
