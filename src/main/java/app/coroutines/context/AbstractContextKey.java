/*
 * Key that can stand for a subtype of another key: it keeps the root of the base-key chain and a
 * cast function, so callers can test key relations with isSubKeyOf and narrow elements with
 * safeCast.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements CoroutineContext.Key {
	private final Function1 safeCast;
	private final CoroutineContext.Key topKey;

	public AbstractContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
		Intrinsics.checkNotNullParameter(baseKey, "baseKey");
		Intrinsics.checkNotNullParameter(safeCast, "safeCast");

		this.safeCast = safeCast;
		// Taking the base key's own topKey flattens any chain of keys to its root, so isSubKeyOf
		// needs only one comparison.
		topKey = (baseKey instanceof AbstractContextKey) ? ((AbstractContextKey) baseKey).topKey : baseKey;
	}

	public final boolean isSubKeyOf(CoroutineContext.Key key) {
		Intrinsics.checkNotNullParameter(key, "key");

		return (key == this || topKey == key);
	}

	public final CoroutineContext.Element safeCast(CoroutineContext.Element element) {
		Intrinsics.checkNotNullParameter(element, "element");

		return (CoroutineContext.Element) this.safeCast.invoke(element);
	}
}
