package app.network;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import app.repository.AccountRepository;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class RefreshTokenInterceptor implements Interceptor {

    private final AccountRepository accountRepository;

    public RefreshTokenInterceptor(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    // Adds the stored access token as a bearer header when one is present.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // The client's interceptor set has no fixed order, so this header may be the one that goes
        // out. The token is read again on every request.
        String token = accountRepository.getToken();
        // A null or empty token leaves the header off. A token "abc" gives "Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            Request request = chain
                    .request()
                    .newBuilder()
                    .header("Authorization", "Bearer ".concat(token))
                    .build();
            return chain.proceed(request);
        }
        return chain.proceed(chain.request());
    }

}
