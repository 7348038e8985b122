/*
 * Dagger factory that creates a new LeaveCardsPresenter on each get() call. It takes the leave and
 * account repositories from two raw providers and casts them to the types the constructor needs.
 */
package app.approver;

import app.repository.AccountRepository;
import app.repository.ApproverLeaveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveCardsPresenterFactory implements Factory {

	private final Provider leaveRepository;

	private final Provider accountRepository;

	public LeaveCardsPresenterFactory(Provider leaveRepository,
			Provider accountRepository) {
		super();
		this.leaveRepository = leaveRepository;
		this.accountRepository = accountRepository;
	}

	public static LeaveCardsPresenterFactory create(Provider leaveRepository,
			Provider accountRepository) {
		return new LeaveCardsPresenterFactory(leaveRepository,
				accountRepository);
	}

	@Override
	public LeaveCardsPresenter get() {
		return new LeaveCardsPresenter(
				(ApproverLeaveRepository) this.leaveRepository.get(),
				(AccountRepository) this.accountRepository.get());
	}

}
