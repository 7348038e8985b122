/*
 * Singleton context with no elements: fold returns the initial value, get finds nothing, minusKey
 * returns itself and plus returns the other context, so it acts as the identity when contexts are
 * combined.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
	public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

	@Override
	public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
		Intrinsics.checkNotNullParameter(operation, "operation");

		return initial;
	}

	@Override
	public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
		Intrinsics.checkNotNullParameter(key, "key");

		return null;
	}

	@Override
	public int hashCode() {
		// The hash is constant, and equals is left as identity, so the single instance is the only
		// value equal to itself.
		return 0;
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
		Intrinsics.checkNotNullParameter(key, "key");

		return this;
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		Intrinsics.checkNotNullParameter(context, "context");

		return context;
	}

	@Override
	public String toString() {
		return "EmptyCoroutineContext";
	}

	/**
	 * The private constructor keeps INSTANCE the only instance that code can create.
	 */
	private EmptyCoroutineContext() {}
}
