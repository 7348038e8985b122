/*
 * Creates MicroTimer instances, each started at the moment it is created.
 */
package perf.util;

public class TimerFactory {

    public MicroTimer createTimer(){
        return new MicroTimer();
    }

}
