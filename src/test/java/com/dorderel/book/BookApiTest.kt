/*
 * Tests the /books endpoints end to end through MockMvc, against the full Spring context and the
 * real repository. Every test starts from an empty table because emptyTable runs before each one.
 * Tests build their books with create and reuse the id it returns in later requests. Refusals are
 * checked with badRequest, which matches the whole error JSON strictly, so an extra or missing
 * field fails the test.
 */
package com.dorderel.book

import com.dorderel.book.repository.BookRepository
import com.jayway.jsonpath.JsonPath
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.ResultActions
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.content
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status

@SpringBootTest
@AutoConfigureMockMvc
class BookApiTest(@Autowired val mockMvc: MockMvc, @Autowired val bookRepository: BookRepository) {

    /**
     * Clearing the table before each test keeps counts, such as the length of 2 in the list test,
     * independent of other tests.
     */
    @BeforeEach
    fun emptyTable() = bookRepository.deleteAll()

    /**
     * A JSON content type is attached only when a body is given, so GET and DELETE requests go out
     * without one.
     */
    private fun send(request: MockHttpServletRequestBuilder, body: String? = null): ResultActions =
        mockMvc.perform(if (body == null) request else request.contentType(MediaType.APPLICATION_JSON).content(body))

    /**
     * Posts a book without an id and reads the id the server assigned from the response; any
     * status other than 200 fails the test here.
     */
    private fun create(title: String): Int {
        val json = send(post("/books"), """{"title":"$title","explanation":"about $title"}""")
            .andExpect(status().isOk).andReturn().response.contentAsString
        return JsonPath.read(json, "$.id")
    }

    /**
     * The true flag makes the match strict, so the error body must hold exactly status, code and
     * message.
     */
    private fun ResultActions.badRequest(message: String) = andExpect(status().isBadRequest)
        .andExpect(content().json("""{"status":"BAD_REQUEST","code":400,"message":"$message"}""", true))

    @Test
    fun `create saves the book under a new id and refuses a given id`() {
        val id = create("Dune")
        send(get("/books/$id")).andExpect(jsonPath("$.title").value("Dune"))
        // Supplying id 5 must be refused, since create accepts only a missing id or -1.
        send(post("/books"), """{"id":5,"title":"Emma","explanation":"x"}""").badRequest("Id must be null or -1")
    }

    @Test
    fun `list returns every book and refuses an empty table`() {
        send(get("/books")).badRequest("List of movies is empty.")
        create("Dune")
        create("Emma")
        send(get("/books")).andExpect(status().isOk).andExpect(jsonPath("$.length()").value(2))
    }

    @Test
    fun `get returns one book and refuses an unknown id`() {
        val id = create("Dune")
        send(get("/books/$id")).andExpect(status().isOk)
            .andExpect(content().json("""{"id":$id,"title":"Dune","explanation":"about Dune"}""", true))
        // With only one book in the table, id + 1 names no stored book.
        send(get("/books/${id + 1}")).badRequest("Movie with id ${id + 1} is not present")
    }

    @Test
    fun `update changes the stored fields and refuses an unknown id`() {
        val id = create("Dune")
        val changed = """{"id":$id,"title":"Dune Messiah","explanation":"the sequel"}"""
        send(put("/books"), changed).andExpect(status().isOk).andExpect(content().json(changed, true))
        send(get("/books/$id")).andExpect(content().json(changed, true))
        send(put("/books"), """{"id":${id + 1},"title":"x","explanation":"x"}""")
            .badRequest("Movie with id ${id + 1} is not present")
    }

    @Test
    fun `delete removes the book and refuses an unknown id`() {
        val id = create("Dune")
        send(delete("/books/$id")).andExpect(status().isOk).andExpect(content().string(""))
        send(get("/books/$id")).badRequest("Movie with id $id is not present")
        // A second delete of the same id gets the same not-present error that get gives.
        send(delete("/books/$id")).badRequest("Movie with id $id is not present")
    }

    @Test
    fun `a malformed body gets the general 400 ApiError`() {
        // Only the shape of the error is checked, since this test does not fix the message text
        // for unparsable JSON.
        send(post("/books"), "{not json").andExpect(status().isBadRequest)
            .andExpect(jsonPath("$.status").value("BAD_REQUEST")).andExpect(jsonPath("$.code").value(400))
            .andExpect(jsonPath("$.message").isString)
    }
}
