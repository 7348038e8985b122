package app.sync;

public interface Probe {
    boolean isValid(Property prober);

    int getCount(Property prober);

    Outcome getResult(Property prober);

    long getTimeout(Property prober);

    Object resolve(Query query);
}
