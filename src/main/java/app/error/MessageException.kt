/*
 * Exception carrying a message, built through either of two constructors.
 */
package app.error

class MessageException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String?, code: Int) : super(message)
}
