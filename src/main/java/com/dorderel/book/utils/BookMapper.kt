/*
 * Converts field by field between BookDTO and Book, keeping id, title and explanation unchanged in
 * both directions.
 */
package com.dorderel.book.utils

import com.dorderel.book.dto.BookDTO
import com.dorderel.book.entity.Book
import org.springframework.stereotype.Component

@Component
class BookMapper : Mapper<BookDTO, Book> {
    override fun fromEntitiy(entitiy: Book) = BookDTO(entitiy.id, entitiy.title, entitiy.explanation)
    override fun toEntity(domain: BookDTO) = Book(domain.id, domain.title, domain.explanation)
}
