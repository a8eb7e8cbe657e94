/*
 * Starts Spring Boot, which wires up the repository, mapper, service and error advice.
 */
package com.dorderel.book

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class BookApplication

fun main(args: Array<String>) {
    runApplication<BookApplication>(*args)
}
