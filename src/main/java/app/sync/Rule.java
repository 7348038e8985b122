package app.sync;

public interface Rule extends Probe {

    Rule wrap(Wrapper wrap);

    Rule scheduleAt(long timestamp, ErrorHandler errorHandler);

    Rule scheduleAfter(long delay, ErrorHandler errorHandler);

    Rule setDuration(Property property, long duration);

    long computeDelay(Rule s, ErrorHandler errorHandler);
}
