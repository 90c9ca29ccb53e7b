/*
 * Reports whether a value is a String that fully matches the shared ISO date-time pattern.
 */
package com.ixtanex.types.datetime

fun isISODateString(value: Any?): Boolean {
    return value is String && ISO_DATE_TIME_REGEX.matches(value)
}
