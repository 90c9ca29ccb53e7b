/*
 * The payload of a check-in reply: an installed flag, group names and a surface flag.
 */
package com.ixtanex.types.network

data class BosonicCheckinResponse(
  val installed: Boolean,
  val groups: List<String>,
  val bosonicSurface: Boolean,
)
