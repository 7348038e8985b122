package app.epoxy;

/**
 * Each setter returns the builder so calls chain. setDimensions takes any number of values,
 * including none.
 */
public interface DashboardPeopleAwayModelBuilder {
    DashboardPeopleAwayModelBuilder setResultCallback(h6.l_2 resultCallback);

    DashboardPeopleAwayModelBuilder setTitle(String title);

    DashboardPeopleAwayModelBuilder setSubtitle(String subtitle);

    DashboardPeopleAwayModelBuilder setVisible(boolean visible);

    DashboardPeopleAwayModelBuilder setDimensions(Number... numbers);

    DashboardPeopleAwayModelBuilder setClickAction(h6.a_2 clickAction);

    DashboardPeopleAwayModelBuilder setText(CharSequence charSequence);

    DashboardPeopleAwayModelBuilder setDescription(String description);
}
