/*
 * Error body whose code follows status, 400 by default, and whose null message gets fallback text.
 */
package com.dorderel.book.utils.exceptions

import org.springframework.http.HttpStatus

data class ApiError(
    private val _message: String?,
    val status: HttpStatus = HttpStatus.BAD_REQUEST,
    val code: Int = status.value()
) {
    val message: String
        get() = _message ?: "Something went wrong"
}
