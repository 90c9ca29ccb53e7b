/*
 * Type checks for time values: strings are matched against the millisecond-precision UTC pattern,
 * and numbers are tested against one inclusive epoch-seconds range.
 */
package com.ixtanex.types.datetime

/** Matches ISO 8601 date-time strings with millisecond precision. */
val ISO_DATE_TIME_REGEX = Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z$")
private const val MIN_EPOCH_SECONDS = -6_940_032_000L
private const val MAX_EPOCH_SECONDS = 15_146_044_800L

fun isISOTimeString(value: Any?): Boolean {
    return value is String && ISO_DATE_TIME_REGEX.matches(value)
}

fun isEpochMilliseconds(value: Any?): Boolean {
    // The seconds bounds are scaled by 1,000. The value is cut to a Long first, so 1.9 is tested
    // as 1.
    return value is Number && value.toLong() >= MIN_EPOCH_SECONDS * 1_000 && value.toLong() <= MAX_EPOCH_SECONDS * 1_000
}

fun isEpochSeconds(value: Any?): Boolean {
    return value is Number && value.toLong() >= MIN_EPOCH_SECONDS && value.toLong() <= MAX_EPOCH_SECONDS
}
