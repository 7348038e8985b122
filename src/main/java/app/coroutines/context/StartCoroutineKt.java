/*
 * Starts a suspend lambda with a receiver at once: it builds the coroutine, wraps it with the
 * context's interceptor, then resumes it once with Unit, so the body runs until its first
 * suspension and its result reaches completion.
 */
package app.coroutines.context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class StartCoroutineKt {
	public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
		Intrinsics.checkNotNullParameter(block, "<this>");
		Intrinsics.checkNotNullParameter(completion, "completion");

		Continuation continuation =
			IntrinsicsKt.intercepted(
				IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)
			);
		// A successful Result is represented by its bare value
		continuation.resumeWith(Unit.INSTANCE);
	}
}
