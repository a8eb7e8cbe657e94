/*
 * Service contract for creating, listing, reading, updating and deleting books, all exchanged as
 * BookDTO values.
 */
package com.dorderel.book.service

import com.dorderel.book.dto.BookDTO

interface BookService {
    fun createBook(bookDTO: BookDTO): BookDTO
    fun getBooks(): List<BookDTO>
    fun getBook(id: Int): BookDTO
    fun updateBook(bookDTO: BookDTO): BookDTO
    fun deleteBook(id: Int)
}
