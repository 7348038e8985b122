package app.network;

import android.text.TextUtils;

import app.repository.AccountRepository;

import p7.c0_2;
import p7.e0_2;
import p7.x_2;

public final class AccessTokenInterceptor implements x_2 {

    private final AccountRepository accountRepository;

    public AccessTokenInterceptor(AccountRepository accountRepository) {
        i6.j_2.h(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    // Adds the stored access token as a bearer header when one is present.
    @Override
    public e0_2 a(x_2.a_2 chain) {
        i6.j_2.h(chain, "chain");
        // The token is read on every call, so a newly stored token applies to the next request.
        String token = accountRepository.getAccessToken();
        // A null or empty token leaves the header off rather than sending a bare "Bearer ". A
        // token "abc" gives "Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            c0_2 request = chain
                    .d()
                    .i()
                    .d("Authorization", "Bearer ".concat(token))
                    .a();
            return chain.a(request);
        }
        return chain.a(chain.d());
    }

}
