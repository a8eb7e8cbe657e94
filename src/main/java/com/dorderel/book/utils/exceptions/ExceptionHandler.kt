/*
 * Converts exceptions raised while handling requests into ApiError bodies sent with status 400.
 */
package com.dorderel.book.utils.exceptions

import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.RestControllerAdvice

@RestControllerAdvice
class ExceptionHandler {

    /**
     * Catches any exception that has no closer handler, and a null message yields the fallback
     * text.
     */
    @org.springframework.web.bind.annotation.ExceptionHandler(Exception::class)
    fun generalExceptionHandler(exception: Exception): ResponseEntity<ApiError> {
        val error = ApiError(exception.message)
        return ResponseEntity<ApiError>(error, error.status)
    }

    /**
     * Spring picks this closer match for BookException, and it builds the same response as the
     * general handler.
     */
    @org.springframework.web.bind.annotation.ExceptionHandler(BookException::class)
    fun bookExceptionHandler(exception: Exception): ResponseEntity<ApiError> {
        val error = ApiError(exception.message)
        return ResponseEntity<ApiError>(error, error.status)
    }

}
