/*
 * Service error for a bad create id, a missing book or an empty list.
 */
package com.dorderel.book.utils.exceptions

class BookException(override val message: String?) : Exception(message)
