/*
 * Two-way conversion contract between a domain type D and an entity type E.
 */
package com.dorderel.book.utils

interface Mapper<D, E> {
    fun fromEntitiy(entitiy: E): D
    fun toEntity(domain: D): E
}
