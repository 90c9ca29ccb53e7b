package com.ixtanex.gatt

/**
 * The onboarding answer read back off `onboardhandshake`. Every field except
 * `claimed` is optional.
 */
data class OnboardingResult(
    val claimed: Boolean,
    val errorCode: String? = null,
    val message: String? = null,
    val session: String? = null,
    val bosonId: String? = null,
    val userId: String? = null,
    val profileId: String? = null,
    val displayName: String? = null,
    val role: String? = null,
    val isAdmin: Boolean = false,
)
