/*
 * Stateless checks for registration input: name length, optional email shape, and a 4- or 6-digit
 * PIN matching its confirmation.
 */
package com.branotor.app

object LocalRegistrationRules {
    fun validName(value: String): Boolean {
        val trimmed = value.trim()
        return trimmed.length in 2..60
    }

    fun validEmail(value: String): Boolean {
        val email = value.trim()
        // A blank email counts as valid, so email is optional.
        if (email.isEmpty()) return true
        if (email.length > 120 || email.any(Char::isWhitespace)) return false
        val at = email.indexOf('@')
        return at > 0 &&
            at == email.lastIndexOf('@') &&
            at < email.lastIndex &&
            email.substring(at + 1).contains('.') &&
            !email.endsWith('.')
    }

    fun validProfile(name: String, email: String): Boolean {
        return validName(name) && validEmail(email)
    }

    fun pinMatches(pin: String, confirmation: String): Boolean {
        // The PIN is not trimmed, unlike the name and email.
        return (pin.length == 4 || pin.length == 6) && pin == confirmation && pin.all { it in '0'..'9' }
    }
}
