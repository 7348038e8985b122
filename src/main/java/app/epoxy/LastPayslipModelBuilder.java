/*
 * Chainable setters for the last-payslip card; each returns the builder, so a controller can set
 * every field in one expression before adding the model.
 */
package app.epoxy;

import android.view.View;

public interface LastPayslipModelBuilder {
    LastPayslipModelBuilder amount(double amount);

    LastPayslipModelBuilder title(String title);

    LastPayslipModelBuilder clickListener(View.OnClickListener onClickListener);

    LastPayslipModelBuilder id(Number... ids);

    LastPayslipModelBuilder dateLastPayslip(String dateLastPayslip);
}
