/*
 * Each test maps a check over a list of inputs and compares the results with a list of expected
 * booleans, one per input.
 */
package com.ixtanex.types

import com.ixtanex.types.datetime.isEpochMilliseconds
import com.ixtanex.types.datetime.isEpochSeconds
import com.ixtanex.types.datetime.isISODateString
import com.ixtanex.types.datetime.isISOTimeString
import com.ixtanex.types.network.isHTTPURL
import com.ixtanex.types.network.isHttpUrl
import com.ixtanex.types.network.isHttpsUrl
import com.ixtanex.types.network.isWsUrl
import com.ixtanex.types.network.isWssUrl
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 30 and 31: the date/time and URL checks. */
class TypesTest {
  @Test
  fun isoStringsNeedAFullUtcDateTimeWithMilliseconds() {
    // Both ISO checks accept only a full date-time in UTC with milliseconds and Z; a string
    // without milliseconds, one with an offset, a bare date, a string with a leading space and a
    // number all fail.
    for (check in listOf(::isISODateString, ::isISOTimeString)) {
      assertEquals(
        listOf(true, false, false, false, false, false),
        listOf("2024-02-29T23:59:59.123Z", "2024-02-29T23:59:59Z", "2024-02-29T23:59:59.123+01:00",
          "2024-02-29", " 2024-02-29T23:59:59.123Z", 1_700_000_000_000L).map(check),
      )
    }
  }

  @Test
  fun epochBoundsAreInclusive() {
    // A value exactly at either bound passes and one past it fails; the Double 1.9 passes, but a
    // numeric string does not.
    assertEquals(
      listOf(true, true, false, false, true, false),
      listOf(-6_940_032_000_000L, 15_146_044_800_000L, -6_940_032_000_001L, 15_146_044_800_001L, 1.9,
        "1700000000000").map(::isEpochMilliseconds),
    )
    // The seconds bounds are the millisecond bounds divided by 1000; null fails.
    assertEquals(
      listOf(true, true, false, false, false),
      listOf(-6_940_032_000L, 15_146_044_800L, -6_940_032_001L, 15_146_044_801L, null).map(::isEpochSeconds),
    )
  }

  @Test
  fun urlChecksGoByTheirScheme() {
    val urls = listOf("ws://h", "wss://h", "http://h", "https://h", "HTTP://h", "ftp://h")
    assertEquals(listOf(true, true, false, false, false, false), urls.map(::isWsUrl))
    assertEquals(listOf(false, true, false, false, false, false), urls.map(::isWssUrl))
    assertEquals(listOf(false, false, true, true, false, false), urls.map(::isHttpUrl))
    assertEquals(listOf(false, false, false, true, false, false), urls.map(::isHttpsUrl))
    assertEquals(listOf(false, false, true, true, false, false), urls.map(::isHTTPURL))
  }
}
