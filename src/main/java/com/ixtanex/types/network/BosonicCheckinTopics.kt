/*
 * Paired check-in topic names; the reply topic is the request topic plus "/response".
 */
package com.ixtanex.types.network

object BosonicCheckinTopics {
  const val REQUEST_TOPIC = "boson/bosonic-checkin"
  const val RESPONSE_TOPIC = "boson/bosonic-checkin/response"
}
