package app.leave;

import android.content.Context;

import app.base.BaseView;

/**
 * Presenter contract of the year-to-date tax summary screen: loads a tax year's summary and
 * downloads the one last loaded.
 */
public interface ThemedView extends BaseView<SummaryDetailView> {
    void loadSummary(int year);

    void downloadSummary(Context context);
}
