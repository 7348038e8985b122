/*
 * Chainable setters a controller uses to fill the people-away entry model.
 */
package app.epoxy;

public interface DashboardPeopleAwayEntryModelBuilder {
    DashboardPeopleAwayEntryModelBuilder title(String title);

    DashboardPeopleAwayEntryModelBuilder id(Number... ids);
}
