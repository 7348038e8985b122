package api;

/**
 * Declares nothing itself; all members come from the extended interface.
 */
public interface ApiService extends w5.c_2 {
}
