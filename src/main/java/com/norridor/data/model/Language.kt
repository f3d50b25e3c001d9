package com.norridor.data.model

/**
 * Languages offered by the language screen, with the code stored as "pref_language_code".
 */
enum class Language(val countryCode: String) {
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    GERMAN("de"),
    PORTUGUESE("pt"),
}
