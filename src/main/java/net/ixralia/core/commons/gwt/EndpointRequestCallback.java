package net.ixralia.core.commons.gwt;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;

/**
 * Hands a 200 answer, parsed as JSON (an empty body as null), through handleResponse to the
 * handler's success; any other status, or a request that fails, goes to failure.
 */
public abstract class EndpointRequestCallback<T> implements RequestCallback {

	private AsyncHandler<T> handler;

	public EndpointRequestCallback(AsyncHandler<T> handler) {
		this.handler = handler;
	}

	protected abstract T handleResponse(JSONValue jsonResult);

	@Override
	public void onResponseReceived(Request request, Response response) {
		String text = response.getText();
		if (response.getStatusCode() == 200) {
			handler.success(handleResponse(text.isEmpty() ? null : JSONParser.parseStrict(text)));
		} else {
			handler.failure(new Exception(errorMessage(text, response.getStatusCode() + " " + response.getStatusText())));
		}
	}

	@Override
	public void onError(Request request, Throwable exception) {
		handler.failure(exception);
	}

	private static String errorMessage(String text, String fallback) {
		try {
			return errorMessage(JSONParser.parseStrict(text), fallback);
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/**
	 * The message of an error body {"message": "..."}, over HTTP or the rest bus; a body that holds
	 * none gives the fallback.
	 */
	public static String errorMessage(JSONValue body, String fallback) {
		JSONObject error = body == null ? null : body.isObject();
		String message = error == null ? null : GwtSerDerUtils.STRING.deserialize(error.get("message"));
		return message == null ? fallback : message;
	}
}
