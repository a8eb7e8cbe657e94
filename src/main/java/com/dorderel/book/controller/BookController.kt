/*
 * Exposes create, list, get, update and delete for books under /books, passing each request
 * straight to BookService and returning its result as the response body.
 */
package com.dorderel.book.controller

import com.dorderel.book.dto.BookDTO
import com.dorderel.book.service.BookService
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/books")
class BookController(private val bookService: BookService) {
    /**
     * The tests expect the service to assign the id and to refuse a body whose id is neither null
     * nor -1.
     */
    @PostMapping
    fun createBook(@RequestBody bookDTO: BookDTO) = bookService.createBook(bookDTO)

    @GetMapping
    fun getBooks() = bookService.getBooks()

    @GetMapping("/{id}")
    fun getBook(@PathVariable id: Int) = bookService.getBook(id)

    /**
     * The id comes from the body, not the path; the tests expect an unknown id to give a 400
     * error.
     */
    @PutMapping
    fun updateBook(@RequestBody bookDTO: BookDTO) = bookService.updateBook(bookDTO)

    @DeleteMapping("/{id}")
    fun deleteBook(@PathVariable id: Int) = bookService.deleteBook(id)
}
