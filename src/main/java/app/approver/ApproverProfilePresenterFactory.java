/*
 * Dagger factory that builds an ApproverProfilePresenter2 from three providers. Each get() call
 * asks every provider for a value and creates a new presenter, and create() is a static shortcut
 * to the constructor.
 */
package app.approver;

import app.repository.AccountRepository;
import app.repository.ApproverRepository;
import app.repository.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApproverProfilePresenterFactory implements Factory {
	private final Provider approverRepository;
	private final Provider authenticationRepository;
	private final Provider accountRepository;

	public ApproverProfilePresenterFactory(
			Provider approverRepository,
			Provider authenticationRepository,
			Provider accountRepository) {
		this.approverRepository = approverRepository;
		this.authenticationRepository = authenticationRepository;
		this.accountRepository = accountRepository;
	}

	public static ApproverProfilePresenterFactory create(
			Provider approverRepository,
			Provider authenticationRepository,
			Provider accountRepository) {
		return new ApproverProfilePresenterFactory(approverRepository, authenticationRepository, accountRepository);
	}

	@Override
	public ApproverProfilePresenter2 get() {
		// The providers are raw, so each value is cast to the repository type the presenter's
		// constructor expects; a provider of the wrong type fails here with ClassCastException.
		return new ApproverProfilePresenter2(
				(ApproverRepository)this.approverRepository.get(),
				(SessionManager)this.authenticationRepository.get(),
				(AccountRepository)this.accountRepository.get()
		);
	}
}
