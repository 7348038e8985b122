/*
 * Base class for a coroutine context element that reports a fixed key and hands fold, get,
 * minusKey and plus to the Kotlin Element default implementations, so a subclass only has to
 * supply its key.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
	/**
	 * Returned by getKey; the default get and minusKey compare a requested key against it to
	 * decide whether this element matches.
	 */
	private final CoroutineContext.Key<?> key;

	public AbstractContextElement(CoroutineContext.Key<?> key) {
		Intrinsics.checkNotNullParameter(key, "key");

		this.key = key;
	}

	@Override
	public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
		return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
	}

	@Override
	public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
		return CoroutineContext.Element.DefaultImpls.get(this, key);
	}

	@Override
	public CoroutineContext.Key<?> getKey() {
		return key;
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
		return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return CoroutineContext.Element.DefaultImpls.plus(this, context);
	}
}
