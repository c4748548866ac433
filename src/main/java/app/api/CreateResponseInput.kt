/*
 * Holds a response's text and the id of the post it answers.
 */
package app.api

data class CreateResponseInput(val text: String, val postId: String)
