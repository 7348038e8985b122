package app.leave;

/**
 * One value per failed timelog form rule, sent through showValidationError.
 */
public enum TimelogValidationError {
    HOURS_ZERO,
    BREAK_NEGATIVE,
    BREAK_GREATER_THAN_HOURS,
    HOURS_GREATER_THAN_24,
    START_END_EQUALS,
    NULL_TIMECODE;

    private static final b6.a_2 ENTRIES = b6.b_2.a(values());
}
