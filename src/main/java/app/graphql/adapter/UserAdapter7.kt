package app.graphql.adapter

/** The lesson author's adapter: a lesson's author has the quiz author's fields and type. */
typealias UserAdapter7 = UserAdapter6
