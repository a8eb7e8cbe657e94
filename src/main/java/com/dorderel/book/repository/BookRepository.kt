/*
 * Spring Data repository for Book entities keyed by an Int id, where getAllBooks loads every row
 * through JPQL.
 */
package com.dorderel.book.repository

import com.dorderel.book.entity.Book
import org.springframework.data.jpa.repository.Query
import org.springframework.data.repository.CrudRepository

interface BookRepository : CrudRepository<Book, Int>{

    @Query("SELECT m FROM Book as m")
    fun getAllBooks(): List<Book>
    
}
