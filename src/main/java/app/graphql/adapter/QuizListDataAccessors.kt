package app.graphql.adapter

import app.community.graphql.QuizListQuery

/*
 * The names under which quiz2.QuizListLoader reads QuizListQuery's data: the quizzes of the category.
 */

internal val QuizListQuery.QuizListData.quizList: List<QuizListQuery.Quiz?>? get() = category?.quizzes
internal val QuizListQuery.Quiz.id: String get() = _id
