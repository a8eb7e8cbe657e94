/*
 * Book data passed through the service, where id -1 marks an unsaved book.
 */
package com.dorderel.book.dto

data class BookDTO(
        val id: Int = -1,
        val title: String,
        val explanation: String
)
