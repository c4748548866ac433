package app.api

import java.io.IOException

/** The backend answered 401: the access token was refused. */
class UnauthorizedException : IOException()
