/*
 * A closed set of time forms: a Date, epoch milliseconds, epoch seconds or a string, so a when
 * over it is exhaustive.
 */
package com.ixtanex.types.datetime

import java.util.Date

sealed interface TimeIdentifier {
  data class DateValue(val value: Date) : TimeIdentifier
  data class Milliseconds(val value: Long) : TimeIdentifier
  data class Seconds(val value: Long) : TimeIdentifier
  data class TimeString(val value: String) : TimeIdentifier
}
