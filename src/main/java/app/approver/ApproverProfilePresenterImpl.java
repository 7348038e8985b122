/*
 * Presenter that fetches the approver on each loadApprover call. When an approver arrives, it
 * keeps it and passes its email and organisation name to the attached ApproverProfileView.
 * attachView and detachView set and clear the view, and a detach takes effect only for the view
 * that is currently attached. The callback ignores any error, so a failed fetch leaves the view
 * unchanged.
 */
package app.approver;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.Approver;
import app.repository.ApproverRepository;

public final class ApproverProfilePresenterImpl implements ApproverProfilePresenter {
    private final ApproverRepository approverRepository;
    private ApproverProfileView view;
    private Approver approver;

    public ApproverProfilePresenterImpl(ApproverRepository repository) {
        this.approverRepository = repository;
    }

    public void setView(ApproverProfileView view) {
        this.view = view;
    }

    @Override
    public void attachView(final Object view) {
        this.setView((ApproverProfileView) view);
    }

    @Override
    public void detachView(final Object view) {
        this.removeView((ApproverProfileView) view);
    }

    public void removeView(ApproverProfileView view) {
        // Only the currently attached view is cleared, so a stale detach leaves a newer view in
        // place.
        if (Objects.equals(this.view, view))
            this.view = null;
    }

    @Override
    public void loadApprover() {
        // Same Lambda-based two-argument callback shape as the preferences presenter, with invoke
        // casting both arguments.
        class ApproverLoadCallback extends Lambda implements Function2 {
            ApproverLoadCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object approver, Object error) {
                onApproverLoaded((Approver) approver, (Error) error);
                return Unit.INSTANCE;
            }

            /**
             * The error argument is never inspected, and nothing happens when approver is null.
             */
            private void onApproverLoaded(Approver approver, Error error) {
                if (approver != null) {
                    ApproverProfilePresenterImpl.this.approver = approver;
                    // The view field is read and checked separately before each setter.
                    if (view != null) {
                        view.setEmail(approver.getEmail());
                    }
                    if (view != null) {
                        view.setOrganisationName(approver.getOrganisationName());
                    }
                }
            }
        }

        approverRepository.fetchApprover(new ApproverLoadCallback());
    }
}
