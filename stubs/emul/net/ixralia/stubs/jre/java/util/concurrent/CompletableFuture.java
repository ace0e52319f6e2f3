/*
 * Stand-in: java.util.concurrent.CompletableFuture for GWT, which has none. Only what the library
 * calls: complete, completeExceptionally and whenComplete, run on the browser's single thread.
 */
package java.util.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class CompletableFuture<T> {

	private boolean done;
	private T value;
	private Throwable error;
	private List<BiConsumer<? super T, ? super Throwable>> actions = new ArrayList<>();

	public boolean complete(T value) {
		return settle(value, null);
	}

	public boolean completeExceptionally(Throwable error) {
		return settle(null, error);
	}

	/**
	 * Runs action with the result or the error once this completes; the returned future completes
	 * as this one did, after action.
	 */
	public CompletableFuture<T> whenComplete(BiConsumer<? super T, ? super Throwable> action) {
		CompletableFuture<T> next = new CompletableFuture<>();
		BiConsumer<T, Throwable> step = (v, e) -> {
			action.accept(v, e);
			next.settle(v, e);
		};
		if (done) {
			step.accept(value, error);
		} else {
			actions.add(step);
		}
		return next;
	}

	private boolean settle(T value, Throwable error) {
		if (done) {
			return false;
		}
		done = true;
		this.value = value;
		this.error = error;
		for (BiConsumer<? super T, ? super Throwable> action : actions) {
			action.accept(value, error);
		}
		actions.clear();
		return true;
	}
}
