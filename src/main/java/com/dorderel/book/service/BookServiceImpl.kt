/*
 * Handles book operations by mapping BookDTO to Book with BookMapper, calling BookRepository, then
 * mapping results back. getBook doubles as the existence check: updateBook and deleteBook call it
 * first, so a missing id raises BookException before any write.
 */
package com.dorderel.book.service

import com.dorderel.book.dto.BookDTO
import com.dorderel.book.repository.BookRepository
import com.dorderel.book.utils.BookMapper
import com.dorderel.book.utils.exceptions.BookException
import org.springframework.stereotype.Service

@Service
class BookServiceImpl(private val bookRepository: BookRepository, private val bookMapper: BookMapper) : BookService {
    override fun createBook(bookDTO: BookDTO): BookDTO {
        // Only new books pass here, so any id other than -1, such as 5, is rejected.
        if (bookDTO.id != -1) throw BookException("Id must be null or -1")
        val book = bookRepository.save(bookMapper.toEntity(bookDTO))
        return bookMapper.fromEntitiy(book)
    }

    override fun getBooks(): List<BookDTO> {
        val books = bookRepository.getAllBooks()
        // An empty table raises BookException instead of returning an empty list.
        if (books.isEmpty()) throw BookException("List of movies is empty.")
        return books.map { bookMapper.fromEntitiy(it) }
    }

    override fun getBook(id: Int): BookDTO {
        val book = bookRepository.findById(id)
                .orElseThrow { BookException("Movie with id $id is not present") }
        return bookMapper.fromEntitiy(book)
    }

    override fun updateBook(bookDTO: BookDTO): BookDTO {
        getBook(bookDTO.id)
        bookRepository.save(bookMapper.toEntity(bookDTO))
        // Returns the caller's DTO, not a mapping of the saved entity.
        return bookDTO
    }

    override fun deleteBook(id: Int) {
        getBook(id)
        bookRepository.deleteById(id)
    }
}
