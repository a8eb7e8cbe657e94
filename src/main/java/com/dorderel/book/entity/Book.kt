/*
 * JPA entity for a stored book, with its id assigned by the database's identity column.
 */
package com.dorderel.book.entity

import jakarta.persistence.Entity
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id

@Entity
data class Book(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) val id: Int,
    var title: String,
    var explanation: String
)
